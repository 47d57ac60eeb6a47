package net.minecraft.client.multiplayer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

/** Stand-in for Minecraft's client game mode; with no server here, a use comes to nothing. */
public class MultiPlayerGameMode {
    public InteractionResult useItem(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }
}
