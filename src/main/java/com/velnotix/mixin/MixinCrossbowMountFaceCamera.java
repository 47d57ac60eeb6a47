/*
 * Runs at the start of MultiPlayerGameMode.useItem to turn the local player's yaw toward the
 * camera before the rest of the use happens. It skips other players, empty hands, block items,
 * food and anything with an eat or drink animation, then applies the yaw from
 * MountSteeringHandler.snapToCameraNow.
 */
package com.velnotix.mixin;

import com.velnotix.handler.MountSteeringHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Faces the local player toward the camera at the instant an item use begins, for items that are
 * not blocks or food and are not eaten or drunk, using {@link MountSteeringHandler#snapToCameraNow}.
 */
@Mixin(MultiPlayerGameMode.class)
public abstract class MixinCrossbowMountFaceCamera {

    @Inject(method = "useItem", at = @At("HEAD"))
    private void velnotix$faceCameraForUse(Player player, InteractionHand hand, CallbackInfoReturnable<?> cir) {
        LocalPlayer local = Minecraft.getInstance().player;
        // Only the client's own player is rotated; any other Player passed in is left alone.
        if (local == null || player != local) return;

        ItemStack stack = player.getItemInHand(hand);
        if (stack.isEmpty()) return;
        if (stack.getItem() instanceof BlockItem || stack.has(DataComponents.FOOD)) return;

        UseAnim anim = stack.getUseAnimation();
        if (anim == UseAnim.EAT || anim == UseAnim.DRINK) return;

        float snap = MountSteeringHandler.snapToCameraNow(local);
        // A NaN result is treated as no yaw to apply, so the rotation stays unchanged.
        if (!Float.isNaN(snap)) local.setYRot(snap);
    }
}
