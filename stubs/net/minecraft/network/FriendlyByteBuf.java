package net.minecraft.network;

/** Minecraft stand-in, with no network, so nothing writes or reads one. */
public interface FriendlyByteBuf {
    void writeUtf(String value);
    void writeInt(int value);
    String readUtf();
    int readInt();
}
