package com.velnotix.mixin;

import com.velnotix.compat.WizardryReduxHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Arms the Wizardry cast latch when the local player uses a held Wizardry Redux
 * cast item. Runs at HEAD, before the real useItem body.
 */
@Mixin(MultiPlayerGameMode.class)
public abstract class MixinWizardryCastTurn {

    /**
     * At HEAD the latch is armed before useItem runs, whatever that body returns; nothing is
     * cancelled.
     */
    @Inject(method = "useItem", at = @At("HEAD"))
    private void velnotix$latchWizardryCast(Player player, InteractionHand hand,
                                                       CallbackInfoReturnable<?> cir) {
        // Only the local player's own uses count.
        if (player != Minecraft.getInstance().player) return;
        // Only the item in the hand being used is checked, so the other hand's item never arms the
        // latch.
        if (!WizardryReduxHelper.isCastItem(player.getItemInHand(hand).getItem())) return;
        WizardryReduxHelper.signalCast();
    }
}
