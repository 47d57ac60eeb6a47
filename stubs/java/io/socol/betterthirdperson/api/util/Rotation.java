package io.socol.betterthirdperson.api.util;

/** Stand-in for Better Third Person's rotation value. */
public record Rotation(float yaw, float pitch) {
}
