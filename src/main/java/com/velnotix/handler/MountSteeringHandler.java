package com.velnotix.handler;

import com.velnotix.api.MountCameraSource;
import com.velnotix.compat.WizardryReduxHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.Nullable;

/** Steers the local player's mount from the first active {@link MountCameraSource}'s camera. */
public final class MountSteeringHandler {

    private static final float MAX_TURN_PER_TICK = 10f;

    private static final List<MountCameraSource> SOURCES = new CopyOnWriteArrayList<>();

    @Nullable
    private static MountCameraSource driving;
    @Nullable
    private static Entity drivenMount;

    private MountSteeringHandler() {
    }

    /** Lets another mod report a camera to steer mounts from; the first active source drives. */
    public static void registerCameraSource(MountCameraSource source) {
        SOURCES.add(source);
    }

    public static boolean isSteeringMount(Player player) {
        Entity vehicle = player.getVehicle();
        return vehicle != null && vehicle.getControllingPassenger() == player;
    }

    /** Turns the mount to the camera's yaw at once; returns it, or NaN with no mount or no active camera. */
    public static float snapToCameraNow(Player player) {
        MountCameraSource source = sourceFor(player);
        if (source == null) return Float.NaN;
        float yaw = source.yaw();
        player.getVehicle().setYRot(yaw);
        return yaw;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        LocalPlayer player = Minecraft.getInstance().player;
        MountCameraSource source = player == null ? null : sourceFor(player);
        // Orientation goes back once to the source that stopped driving.
        if (driving != null && driving != source) driving.onDecoupleEnd(drivenMount.getYRot());
        driving = source;
        if (source == null) return;

        Entity mount = player.getVehicle();
        float target = source.yaw();
        // The shorter way round, across ±180; a Wizardry cast follows the camera outright.
        float delta = ((target - mount.getYRot()) % 360f + 540f) % 360f - 180f;
        float yaw = WizardryReduxHelper.isCastLatchActive() || Math.abs(delta) <= MAX_TURN_PER_TICK
                ? target : mount.getYRot() + Math.copySign(MAX_TURN_PER_TICK, delta);
        mount.setYRot(yaw);
        player.setYRot(yaw);
        player.setXRot(source.xRot());
        drivenMount = mount;
    }

    @Nullable
    private static MountCameraSource sourceFor(Player player) {
        if (!isSteeringMount(player)) return null;
        for (MountCameraSource source : SOURCES) {
            if (source.isActive()) return source;
        }
        return null;
    }
}
