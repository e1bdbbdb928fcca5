package net.minecraft.network;

import java.nio.ByteBuffer;
import static java.nio.charset.StandardCharsets.UTF_8;

/** Minecraft stand-in. */
public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(32767);
    private int read;

    public void writeInt(int value) { bytes.putInt(value); }
    public int readInt() { return bytes.getInt((read += 4) - 4); }
    public void writeUtf(String value) { bytes.putInt(value.getBytes(UTF_8).length).put(value.getBytes(UTF_8)); }
    public String readUtf() { int length = readInt(); return new String(bytes.array(), (read += length) - length, length, UTF_8); }
}
