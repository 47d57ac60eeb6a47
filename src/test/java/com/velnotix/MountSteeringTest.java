package com.velnotix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velnotix.api.MountCameraSource;
import com.velnotix.compat.WizardryReduxHelper;
import com.velnotix.handler.MountSteeringHandler;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Client;

/** Each job through the woven mod, as the stand-in host launches it and its client drives it. */
class MountSteeringTest {

    @BeforeEach
    void freshPlayer() throws Exception {
        Client.start();
        // An earlier test's Wizardry cast latch runs out first.
        while (WizardryReduxHelper.isCastLatchActive()) Thread.sleep(50);
    }

    /** Plays the commands; returns the state line after the last. */
    private static String play(String... commands) throws Exception {
        String state = null;
        // A command the client cannot parse returns its unknown-command text as the state instead
        // of throwing, so the assertion fails on that text.
        for (String command : commands) state = Client.run(command);
        return state;
    }

    @Test
    void mountFollowsTheCameraTenDegreesATickAndHandsItBack() throws Exception {
        // From 0, ((90 - 0) % 360 + 540) % 360 - 180 = 90, which is over the cap, so one tick
        // turns the mount and the player 10 degrees and copies the camera pitch of 10.
        assertEquals("mount 10.0 | player 10.0 10.0 | camera 90.0 10.0", play("camera 90 10", "ride", "tick"));
        assertEquals("mount 30.0 | player 30.0 10.0 | camera 90.0 10.0", play("tick 2"));
        // From 30 toward -170 the shorter way is up, across 180.
        assertEquals("mount 40.0 | player 40.0 5.0 | camera -170.0 5.0", play("camera -170 5", "tick"));
        // With no mount the source stops driving, so onDecoupleEnd gets the last mount yaw, 40,
        // which shows up as the camera yaw.
        assertEquals("mount - | player 40.0 5.0 | camera 40.0 5.0", play("dismount", "tick"));
    }

    @Test
    void usingAnItemFacesMountAndPlayerToTheCamera() throws Exception {
        play("camera 90 10", "ride");
        for (String item : List.of("block", "food", "potion", "empty")) {
            assertEquals("mount 0.0 | player 0.0 0.0 | camera 90.0 10.0", play("hold main " + item, "use main"), item);
        }
        assertEquals("mount 0.0 | player 0.0 0.0 | camera off", play("camera off", "hold main crossbow", "use main"));
        // With the camera back, using the held crossbow turns both to 90 at once, with no tick.
        assertEquals("mount 90.0 | player 90.0 0.0 | camera 90.0 10.0", play("camera 90 10", "use main"));
    }

    @Test
    void loadedMusketAndJustEnoughGunsShotSnapTheMount() throws Exception {
        assertEquals("mount 0.0 | player 0.0 0.0 | camera 90.0 10.0",
                play("camera 90 10", "ride", "hold off musket", "use main"));
        // Once loaded, the off-hand musket snaps the mount to 90 while the player stays at 0.
        assertEquals("mount 90.0 | player 0.0 0.0 | camera 90.0 10.0", play("hold off loaded-musket", "use main"));
        assertEquals("mount 45.0 | player 0.0 0.0 | camera 45.0 10.0", play("camera 45 10", "shoot"));
    }

    @Test
    void wandUseLatchesTheMountToTheCamera() throws Exception {
        // A wand in the hand not used arms no latch.
        assertEquals("mount 10.0 | player 10.0 0.0 | camera 90.0 0.0",
                play("ride", "hold off wand", "use main", "camera 90 0", "tick"));
        // An active cast latch makes the handler take the camera yaw outright instead of the
        // 10-degree step.
        assertEquals("mount 0.0 | player 0.0 0.0 | camera 0.0 0.0",
                play("hold main wand", "use main", "camera 0 0", "tick"));
    }

    @Test
    void betterThirdPersonYawIsHeldOffOnlyWhileSteering() throws Exception {
        // While the player steers, both Better Third Person yaw setters leave the mount and the
        // player at 0.
        assertEquals("mount 0.0 | player 0.0 0.0 | camera off", play("ride", "move 45"));
        assertEquals("mount - | player 45.0 0.0 | camera off", play("dismount", "move 45"));
    }

    @Test
    void anotherModsCameraSourceSteersTheMount() throws Exception {
        boolean[] active = {true};
        MountSteeringHandler.registerCameraSource(new MountCameraSource() {
            @Override
            public boolean isActive() {
                return active[0];
            }

            @Override
            public float yaw() {
                return -30f;
            }

            @Override
            public float xRot() {
                return 5f;
            }

            @Override
            public void onDecoupleEnd(float mountYaw) {
            }
        });
        try {
            // The expected -10 and pitch 5 show this source driving: a delta of -30 from 0 gives
            // one 10-degree step.
            assertEquals("mount -10.0 | player -10.0 5.0 | camera off", play("ride", "tick"));
        } finally {
            // The handler offers no way to remove a source, so this one is switched off instead,
            // which keeps it from driving in later tests.
            active[0] = false;
        }
    }
}
