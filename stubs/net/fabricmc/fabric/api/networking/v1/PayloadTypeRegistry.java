package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.codec.StreamCodec;

/** Fabric API stand-in, with no network. */
public class PayloadTypeRegistry {
    public static PayloadTypeRegistry playS2C() { return new PayloadTypeRegistry(); }
    public void register(Object type, StreamCodec<?, ?> codec) {}
}
