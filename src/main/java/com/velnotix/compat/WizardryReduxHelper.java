package com.velnotix.compat;

import net.minecraft.world.item.Item;
import net.minecraftforge.fml.ModList;

import org.jetbrains.annotations.Nullable;

/**
 * Bridges our client mixins to Wizardry Redux without a hard compile- or runtime
 * dependency. Item types are checked reflectively, and a recent cast is tracked
 * with a short time latch.
 */
public final class WizardryReduxHelper {

    private static final long CAST_LATCH_MS = 500L;

    private static boolean loaded;
    private static boolean loadedResolved = false;
    private static Class<?> castItemClass;
    private static Class<?> bombItemClass;
    private static boolean classesResolved;

    private static long castSignalMs = 0L;

    private WizardryReduxHelper() {}

    public static boolean isLoaded() {
        // The mod list is asked once; the answer is kept for the rest of the run.
        if (!loadedResolved) {
            loaded = ModList.get().isLoaded("ebwizardry");
            loadedResolved = true;
        }
        return loaded;
    }

    /** True when the item is a Wizardry Redux cast item or bomb. */
    public static boolean isCastItem(@Nullable Item item) {
        if (item == null || !isLoaded()) return false;
        resolveClasses();

        if (castItemClass != null && castItemClass.isInstance(item)) return true;
        // Bombs count as cast items too.
        return bombItemClass != null && bombItemClass.isInstance(item);
    }

    /**
     * Called from the useItem mixin when the local player uses a held Wizardry item.
     * Starts the cast latch.
     */
    public static void signalCast() {
        castSignalMs = System.currentTimeMillis();
    }

    /** True within a short window after the player used a Wizardry cast item. */
    public static boolean isCastLatchActive() {
        // Starts at 0, so the latch stays off until the first signal; a signal at time t keeps it
        // on through t+499 ms.
        return System.currentTimeMillis() - castSignalMs < CAST_LATCH_MS;
    }

    private static void resolveClasses() {
        if (classesResolved) return;
        // Marked resolved before the lookups, so a missing class is looked up only once; its field
        // then stays null and that type never matches.
        classesResolved = true;
        try {
            castItemClass = Class.forName("com.binaris.wizardry.api.content.item.ICastItem");
        } catch (ClassNotFoundException ignored) {}
        try {
            bombItemClass = Class.forName("com.binaris.wizardry.content.item.BombItem");
        } catch (ClassNotFoundException ignored) {}
    }
}
