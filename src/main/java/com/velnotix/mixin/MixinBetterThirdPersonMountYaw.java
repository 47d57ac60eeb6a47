package com.velnotix.mixin;

import com.velnotix.handler.MountSteeringHandler;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps Better Third Person's {@code PlayerAdapter} from setting the yaw while the local player is
 * steering a mount: both {@code setVehicleYaw} and {@code setRotationYaw} are suppressed then.
 *
 * <p>Targets a class in another mod, so {@code @Pseudo} + {@code require = 0} make this a no-op when
 * Better Third Person is absent (the class simply is not there to transform).
 */
@Pseudo
@Mixin(targets = "io.socol.betterthirdperson.impl.PlayerAdapter", remap = false)
public abstract class MixinBetterThirdPersonMountYaw {

    /**
     * Cancelling at HEAD skips the whole setter, so the value is dropped; require = 0 lets a
     * missing method name pass without failing the mixin.
     */
    @Inject(method = {"setVehicleYaw", "setRotationYaw"}, at = @At("HEAD"), cancellable = true,
            require = 0, remap = false)
    private void velnotix$leaveMountToUs(float value, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        // With no player, as on menus, the setters run normally.
        if (mc.player != null && MountSteeringHandler.isSteeringMount(mc.player)) {
            ci.cancel();
        }
    }
}
