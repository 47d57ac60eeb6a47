package io.socol.betterthirdperson.api;

import io.socol.betterthirdperson.api.util.Rotation;

/** Stand-in for Better Third Person's third-person camera and its rotation. */
public final class CustomCamera {
    private Rotation rotation;

    public CustomCamera(Rotation rotation) {
        this.rotation = rotation;
    }

    public float getYaw() {
        return rotation.yaw();
    }

    public float getPitch() {
        return rotation.pitch();
    }

    public void setCameraRotation(Rotation rotation) {
        this.rotation = rotation;
    }
}
