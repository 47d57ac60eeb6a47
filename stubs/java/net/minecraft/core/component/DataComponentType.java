package net.minecraft.core.component;

/** Stand-in for Minecraft's data component type, compared by identity. */
public final class DataComponentType<T> {
}
