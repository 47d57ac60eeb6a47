package com.velnotix;

import com.velnotix.compat.BetterThirdPersonHelper;
import com.velnotix.handler.MountSteeringHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

/** The mod's entry point, constructed by Forge. */
@Mod("velnotix")
public final class Velnotix {

    public Velnotix() {
        MinecraftForge.EVENT_BUS.register(MountSteeringHandler.class);
        // Safe without Better Third Person: its source is then never active.
        MountSteeringHandler.registerCameraSource(BetterThirdPersonHelper.SOURCE);
    }
}
