package net.minecraft.network.chat;

import net.fabricmc.loader.impl.launch.knot.Knot;

/** Minecraft stand-in. */
public record Component(String text, Object[] args) {
    public static Component literal(String text) { return new Component(text, null); }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public String getString() { return args == null ? text : String.format(Knot.LANG.getOrDefault(text, text), args); }
}
