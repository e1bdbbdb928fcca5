package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Fabric API stand-in, with no network, so no payload reaches a receiver. */
public class ClientPlayNetworking {
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {}

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Object context);
    }
}
