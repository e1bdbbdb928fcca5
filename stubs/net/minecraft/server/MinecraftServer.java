package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

/** Minecraft stand-in, with no network and so no players. */
public class MinecraftServer {
    public final List<ServerPlayer> players = new ArrayList<>();
}
