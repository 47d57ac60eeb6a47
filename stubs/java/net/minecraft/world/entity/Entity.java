package net.minecraft.world.entity;

/** Stand-in for Minecraft's entity: its yaw and pitch, the vehicle it rides and who steers it. */
public class Entity {
    private float yRot;
    private float xRot;
    private Entity vehicle;
    private Entity controllingPassenger;

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public Entity getControllingPassenger() {
        return controllingPassenger;
    }

    /**
     * Unlike Minecraft, riding here always succeeds and makes this rider the controlling
     * passenger.
     */
    public void startRiding(Entity vehicle) {
        this.vehicle = vehicle;
        vehicle.controllingPassenger = this;
    }

    public void stopRiding() {
        if (vehicle != null) vehicle.controllingPassenger = null;
        vehicle = null;
    }
}
