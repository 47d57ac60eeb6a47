package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.core.component.DataComponentType;

/** Stand-in for Minecraft's item type: how its use is animated and the components its stacks carry. */
public class Item {
    final UseAnim useAnimation;
    final Set<DataComponentType<?>> components;

    public Item() {
        this(UseAnim.NONE);
    }

    public Item(UseAnim useAnimation, DataComponentType<?>... components) {
        this.useAnimation = useAnimation;
        this.components = Set.of(components);
    }
}
