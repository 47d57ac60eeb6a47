package com.velnotix.compat;

import java.lang.reflect.Method;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Reflective check for MusketMod, with no compile/runtime dependency on it (so the addon runs fine
 * whether or not it's installed). The lookup is resolved once; if MusketMod is absent it fails and every
 * check becomes a harmless no-op.
 */
public final class MusketModHelper {

  private static boolean resolved;
  private static Class<?> gunItem;
  private static Method isLoaded;

  private MusketModHelper() {
  }

  private static void resolve() {
    if (resolved) {
      return;
    }
    // Marked before the lookup so a failed lookup is not retried on every call.
    resolved = true;
    try {
      gunItem = Class.forName("ewewukek.musketmod.GunItem");
      isLoaded = gunItem.getMethod("isLoaded", ItemStack.class);
    } catch (Throwable ignored) {
      // MusketMod absent — every caller below treats this as "not holding a loaded gun".
    }
  }

  /** True when MusketMod is loaded and the living holds (either hand) a gun with a round loaded. */
  public static boolean isHoldingLoadedGun(LivingEntity entity) {
    resolve();
    // Null when the class or its method was not found. Such a player then never counts as holding
    // a loaded gun.
    if (isLoaded == null || entity == null) {
      return false;
    }
    return isLoadedGun(entity.getItemInHand(InteractionHand.MAIN_HAND))
        || isLoadedGun(entity.getItemInHand(InteractionHand.OFF_HAND));
  }

  private static boolean isLoadedGun(ItemStack stack) {
    // The gunItem class is known here, since isLoaded is only set after it.
    if (!gunItem.isInstance(stack.getItem())) {
      return false;
    }
    try {
      // Invoked with no receiver, as a static method. Any throw, including a bad cast of the
      // result, reads as not loaded.
      return (boolean) isLoaded.invoke(null, stack);
    } catch (Throwable ignored) {
      return false;
    }
  }
}
