package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;

/** Stand-in for Minecraft's item stack; {@link #EMPTY} holds no item. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    /**
     * Unlike Minecraft, stacks here have no count, so only a null item makes a stack empty.
     */
    public boolean isEmpty() {
        return item == null;
    }

    public boolean has(DataComponentType<?> type) {
        return !isEmpty() && item.components.contains(type);
    }

    public UseAnim getUseAnimation() {
        return isEmpty() ? UseAnim.NONE : item.useAnimation;
    }
}
