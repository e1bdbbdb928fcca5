/*
 * Carries one sync progress step, a file name with current and total counts, from server to
 * client. It is registered under the modpackpack:progress_packet id.
 */
package com.lorrerio.modpackpack.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ProgressPayload(String fileName, int current, int total) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ProgressPayload> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("modpackpack", "progress_packet"));
    public static final StreamCodec<FriendlyByteBuf, ProgressPayload> CODEC = StreamCodec.of(
            (buf, value) -> {
                // Fields are written as UTF then two ints. The reader consumes them in the same
                // order, and Java evaluates constructor arguments left to right.
                buf.writeUtf(value.fileName);
                buf.writeInt(value.current);
                buf.writeInt(value.total);
            },
            buf -> new ProgressPayload(buf.readUtf(), buf.readInt(), buf.readInt())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
