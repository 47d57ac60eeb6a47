package net.minecraft.world;

/** Stand-in for Minecraft's result of an interaction. */
public enum InteractionResult {
    PASS
}
