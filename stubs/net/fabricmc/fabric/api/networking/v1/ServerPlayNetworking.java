package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/** Fabric API stand-in, with no network. */
public class ServerPlayNetworking {
    public static void send(ServerPlayer player, CustomPacketPayload payload) {}
}
