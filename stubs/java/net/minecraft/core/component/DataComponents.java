package net.minecraft.core.component;

/** Stand-in for Minecraft's data component types. */
public final class DataComponents {
    public static final DataComponentType<Object> FOOD = new DataComponentType<>();
}
