package ttv.migami.jeg.network;

import net.minecraft.world.InteractionHand;

/** Stand-in for Just Enough Guns' network handler: there is no server here, so a shot goes nowhere. */
public final class NetworkHandler {

    public static void sendShoot(InteractionHand hand) {
    }
}
