package net.minecraftforge.event;

/** Stand-in for Forge's tick events. */
public class TickEvent {
    public enum Phase {
        START,
        END
    }

    public static class ClientTickEvent extends TickEvent {
        public final Phase phase;

        public ClientTickEvent(Phase phase) {
            this.phase = phase;
        }
    }
}
