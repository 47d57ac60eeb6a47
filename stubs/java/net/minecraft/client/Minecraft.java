package net.minecraft.client;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

/** Stand-in for Minecraft's client: the one instance, its local player and its game mode. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
