package net.minecraft.world.item;

/** Stand-in for Minecraft's item use animations. */
public enum UseAnim {
    NONE,
    EAT,
    DRINK,
    CROSSBOW
}
