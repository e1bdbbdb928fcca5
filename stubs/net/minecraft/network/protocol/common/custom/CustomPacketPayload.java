package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.Identifier;

/** Minecraft stand-in. */
public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    record Type<T extends CustomPacketPayload>(Identifier id) {}
}
