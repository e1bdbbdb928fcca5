package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Fabric API stand-in: keeps each receiver by its type, where the host finds the one for a payload that arrives. */
public class ClientPlayNetworking {
    public static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { RECEIVERS.put(type, handler); }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Object context);
    }
}
