package io.socol.betterthirdperson;

import io.socol.betterthirdperson.api.CustomCameraManager;

/** Stand-in for Better Third Person's mod class, holding its camera manager. */
public final class BetterThirdPerson {
    private static final CustomCameraManager CAMERA_MANAGER = new CustomCameraManager();

    public static CustomCameraManager getCameraManager() {
        return CAMERA_MANAGER;
    }
}
