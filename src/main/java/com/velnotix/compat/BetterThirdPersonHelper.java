package com.velnotix.compat;

import com.velnotix.api.MountCameraSource;
import com.mojang.logging.LogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * Optional compatibility with Better Third Person. Reflection is used so this class is safe to load
 * even when Better Third Person is absent — every lookup is resolved once and cached, and a failed
 * lookup simply leaves the camera source inactive.
 */
public final class BetterThirdPersonHelper {

    private static final Logger LOGGER = LogUtils.getLogger();

    private static Method getCameraManager;
    private static Method getCustomCamera;
    private static Method getYaw;
    private static Method getPitch;
    private static Method setCameraRotation;
    private static Constructor<?> rotation;
    private static boolean resolved = false;

    private BetterThirdPersonHelper() {
    }

    private static void resolve() {
        if (resolved) return;
        // Marked resolved before the lookups run, so a failed lookup is tried only once instead of
        // on every camera query.
        resolved = true;
        try {
            Class<?> mod = Class.forName("io.socol.betterthirdperson.BetterThirdPerson");
            getCameraManager = mod.getMethod("getCameraManager");

            Class<?> cameraManager = Class.forName("io.socol.betterthirdperson.api.CustomCameraManager");
            getCustomCamera = cameraManager.getMethod("getCustomCamera");

            Class<?> camera = Class.forName("io.socol.betterthirdperson.api.CustomCamera");
            getYaw = camera.getMethod("getYaw");
            getPitch = camera.getMethod("getPitch");

            Class<?> rot = Class.forName("io.socol.betterthirdperson.api.util.Rotation");
            setCameraRotation = camera.getMethod("setCameraRotation", rot);
            rotation = rot.getConstructor(float.class, float.class);
        } catch (Throwable t) {
            // Clearing just this field disables everything, because camera() checks only it; any
            // handles that did resolve are then never used.
            getCameraManager = null;
            LOGGER.debug("Better Third Person camera unavailable: {}", t.toString());
        }
    }

    /** @return the active custom camera, or {@code null} if Better Third Person is absent or inactive. */
    @Nullable
    private static Object camera() {
        resolve();
        if (getCameraManager == null) return null;
        try {
            // Invoked with a null receiver because getCameraManager is called as a static method.
            Object manager = getCameraManager.invoke(null);
            // A null manager or camera both mean no active custom camera, not an error.
            return manager == null ? null : getCustomCamera.invoke(manager);
        } catch (Throwable t) {
            return null;
        }
    }

    private static float read(Method method) {
        Object camera = camera();
        // Returns 0 when there is no camera, so callers should check isActive() first to tell a
        // real 0 apart.
        if (camera == null) return 0f;
        try {
            // The cast unboxes the reflected Float; any other return type throws and falls back to
            // 0.
            return (float) method.invoke(camera);
        } catch (Throwable t) {
            return 0f;
        }
    }

    /** Camera source backed by Better Third Person's third-person camera. */
    public static final MountCameraSource SOURCE = new MountCameraSource() {
        @Override
        public boolean isActive() {
            return camera() != null;
        }

        @Override
        public float yaw() {
            return read(getYaw);
        }

        @Override
        public float xRot() {
            return read(getPitch);
        }

        @Override
        public void onDecoupleEnd(float mountYaw) {
            Object camera = camera();
            // A null constructor means resolution failed partway, so there is nothing to build the
            // rotation with.
            if (camera == null || rotation == null) return;
            try {
                // Turn the third-person camera to the given yaw, keeping its current pitch.
                setCameraRotation.invoke(camera, rotation.newInstance(mountYaw, read(getPitch)));
            } catch (Throwable ignored) {
            }
        }
    };
}
