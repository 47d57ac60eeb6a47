package net.minecraft.world.item;

/** Stand-in for Minecraft's item that places a block. */
public class BlockItem extends Item {
}
