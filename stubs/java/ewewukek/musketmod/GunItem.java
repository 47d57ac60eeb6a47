package ewewukek.musketmod;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Stand-in for MusketMod's gun item, keeping each stack's loaded state. */
public class GunItem extends Item {
    private static final Set<ItemStack> LOADED = new HashSet<>();

    public static void load(ItemStack stack) {
        LOADED.add(stack);
    }

    public static boolean isLoaded(ItemStack stack) {
        return LOADED.contains(stack);
    }
}
