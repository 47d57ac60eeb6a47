package io.socol.betterthirdperson.api;

/** Stand-in for Better Third Person's camera manager: the custom camera, or null in first person. */
public final class CustomCameraManager {
    private CustomCamera customCamera;

    public CustomCamera getCustomCamera() {
        return customCamera;
    }

    public void setCustomCamera(CustomCamera customCamera) {
        this.customCamera = customCamera;
    }
}
