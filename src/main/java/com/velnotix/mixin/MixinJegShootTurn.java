package com.velnotix.mixin;

import com.velnotix.handler.MountSteeringHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * When Just Enough Guns sends a shot, snap the mount to the camera at once.
 */
@Pseudo
@Mixin(targets = "ttv.migami.jeg.network.NetworkHandler", remap = false)
public abstract class MixinJegShootTurn {

  // require = 0 so a missing target degrades to nothing instead of crashing.
  @Inject(method = "sendShoot", at = @At("HEAD"), remap = false, require = 0)
  private static void velnotix$faceCameraForShot(InteractionHand hand, CallbackInfo ci) {
    // Runs at the head, so the mount is turned before the shot is sent.
    LocalPlayer local = Minecraft.getInstance().player;
    // With no local player there is no mount to turn.
    if (local == null) {
      return;
    }
    MountSteeringHandler.snapToCameraNow(local);
  }
}
