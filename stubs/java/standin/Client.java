package standin;

import com.binaris.wizardry.api.content.item.ICastItem;

import ewewukek.musketmod.GunItem;

import io.socol.betterthirdperson.BetterThirdPerson;
import io.socol.betterthirdperson.api.CustomCamera;
import io.socol.betterthirdperson.api.util.Rotation;
import io.socol.betterthirdperson.impl.PlayerAdapter;

import java.util.Locale;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;

import ttv.migami.jeg.network.NetworkHandler;

/** Stand-in Minecraft client: plays the player's actions from standard input, one a line, printing the state after each. */
public final class Client {
    private static boolean launched;

    public static void main(String[] args) throws Exception {
        start();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.println(run(in.nextLine()));
        }
    }

    /** Launches the host once, then puts a new player on foot, camera off, hands empty. */
    public static void start() throws ReflectiveOperationException {
        if (!launched) Host.launch();
        launched = true;
        // Unlike Minecraft, each start swaps in a new local player with default yaw and pitch and
        // empty hands.
        Minecraft.getInstance().player = new LocalPlayer();
        BetterThirdPerson.getCameraManager().setCustomCamera(null);
    }

    /** Plays one action; returns the state line, or what was not understood. */
    public static String run(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        LocalPlayer player = Minecraft.getInstance().player;
        try {
            switch (words[0]) {
                case "ride" -> player.startRiding(new Entity());
                case "dismount" -> player.stopRiding();
                case "camera" -> BetterThirdPerson.getCameraManager().setCustomCamera(words[1].equals("off") ? null
                        : new CustomCamera(new Rotation(Float.parseFloat(words[1]), Float.parseFloat(words[2]))));
                case "hold" -> {
                    ItemStack stack = item(words[2]);
                    if (stack == null) return "unknown item: " + words[2];
                    player.setItemInHand(hand(words[1]), stack);
                }
                case "use" -> Minecraft.getInstance().gameMode.useItem(player, hand(words[1]));
                case "shoot" -> NetworkHandler.sendShoot(InteractionHand.MAIN_HAND);
                case "move" -> {
                    PlayerAdapter adapter = new PlayerAdapter(player);
                    adapter.setRotationYaw(Float.parseFloat(words[1]));
                    adapter.setVehicleYaw(Float.parseFloat(words[1]));
                }
                case "tick" -> {
                    // Unlike Minecraft's client, which ticks on its own, ticks here run only on a
                    // command, and each is followed by a 50 ms sleep.
                    for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
                        Host.tick();
                        Thread.sleep(50);
                    }
                }
                default -> throw new IllegalArgumentException(words[0]);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return "unknown command: " + line;
        }
        CustomCamera camera = BetterThirdPerson.getCameraManager().getCustomCamera();
        Entity mount = player.getVehicle();
        return "mount " + (mount == null ? "-" : format(mount.getYRot()))
                + " | player " + format(player.getYRot()) + " " + format(player.getXRot())
                + " | camera " + (camera == null ? "off" : format(camera.getYaw()) + " " + format(camera.getPitch()));
    }

    private static InteractionHand hand(String name) {
        return InteractionHand.valueOf(name.toUpperCase(Locale.ROOT) + "_HAND");
    }

    private static ItemStack item(String name) {
        return switch (name) {
            case "crossbow" -> new ItemStack(new Item(UseAnim.CROSSBOW));
            case "block" -> new ItemStack(new BlockItem());
            case "food" -> new ItemStack(new Item(UseAnim.EAT, DataComponents.FOOD));
            case "potion" -> new ItemStack(new Item(UseAnim.DRINK));
            case "musket" -> new ItemStack(new GunItem());
            case "loaded-musket" -> {
                ItemStack stack = new ItemStack(new GunItem());
                GunItem.load(stack);
                yield stack;
            }
            case "wand" -> new ItemStack(new Wand());
            case "empty" -> ItemStack.EMPTY;
            default -> null;
        };
    }

    private static String format(float degrees) {
        return String.format(Locale.ROOT, "%.1f", degrees);
    }

    /** Wizardry Redux's wand. */
    private static final class Wand extends Item implements ICastItem {
    }
}
