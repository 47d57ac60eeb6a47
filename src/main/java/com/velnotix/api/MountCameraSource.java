package com.velnotix.api;

/**
 * Lets another mod's mounts report yaw/pitch to be camera-driven. {@link #onDecoupleEnd} is called when
 * orientation is handed back.
 */
public interface MountCameraSource {
    /** True while at least one of the local player's mounts is camera-driven. */
    boolean isActive();

    /** Yaw to drive from the camera (degrees). */
    float yaw();

    /** Pitch to drive from the camera (degrees). */
    float xRot();

    /** Called when orientation is handed back; receives the mount's last yaw. */
    void onDecoupleEnd(float mountYaw);
}
