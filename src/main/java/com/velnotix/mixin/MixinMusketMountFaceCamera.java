package com.velnotix.mixin;

import com.velnotix.compat.MusketModHelper;
import com.velnotix.handler.MountSteeringHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * When the local player uses a loaded MusketMod gun, snap the mount to the camera at the head of
 * {@code useItem}, before the use is processed.
 */
@Mixin(MultiPlayerGameMode.class)
public abstract class MixinMusketMountFaceCamera {

    /**
     * At the head, so the mount faces the camera before the use reaches the server.
     */
    @Inject(method = "useItem", at = @At("HEAD"))
    private void velnotix$faceCameraForMusket(Player player, InteractionHand hand, CallbackInfoReturnable<?> cir) {
        LocalPlayer local = Minecraft.getInstance().player;
        // A call for any player other than this client's own is ignored.
        if (local == null || player != local) {
            return; // this client's own use only
        }
        // Only a loaded gun turns the mount.
        if (!MusketModHelper.isHoldingLoadedGun(local)) {
            return;
        }
        // Only reached for the local player holding a loaded gun in either hand.
        MountSteeringHandler.snapToCameraNow(local);
    }
}
