/*
 * Signals that the sync has finished; the payload has no fields, and its arrival alone triggers
 * the completion toast.
 */
package com.lorrerio.modpackpack.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SyncCompletePayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SyncCompletePayload> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("modpackpack", "sync_complete_packet"));
    /**
     * The encoder writes no bytes and the decoder reads none, so the packet body is empty.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncCompletePayload> CODEC = StreamCodec.of(
            (buf, value) -> {},
            buf -> new SyncCompletePayload()
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
