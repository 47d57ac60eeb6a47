package io.socol.betterthirdperson.impl;

import net.minecraft.world.entity.Entity;

/** Stand-in for Better Third Person's adapter that turns the player and its vehicle. */
public class PlayerAdapter {
    private final Entity player;

    public PlayerAdapter(Entity player) {
        this.player = player;
    }

    public void setVehicleYaw(float yaw) {
        if (player.getVehicle() != null) player.getVehicle().setYRot(yaw);
    }

    public void setRotationYaw(float yaw) {
        player.setYRot(yaw);
    }
}
