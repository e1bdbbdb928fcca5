package com.lorrerio.modpackpack;

import com.google.gson.*;
import com.lorrerio.modpackpack.network.*;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;

import org.slf4j.*;

/**
 * Installs into mods/ the mods of each pack in modpacks/, less those already there or blacklisted.
 */
public class Modpackpack implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("modpackpack");
    private final Path modsDir = FabricLoader.getInstance().getGameDir().resolve("mods");
    // Each pack has its own thread, which asks after processPack whether it installed a mod
    private final ThreadLocal<Boolean> installed = ThreadLocal.withInitial(() -> false);

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playS2C().register(ProgressPayload.TYPE, ProgressPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SyncCompletePayload.TYPE, SyncCompletePayload.CODEC);
        File watchDir = modsDir.resolveSibling("modpacks").toFile();
        watchDir.mkdirs();
        modsDir.toFile().mkdirs();

        Thread watcher = new Thread(new ModpackWatcher(watchDir.toPath(), this), "Modpack-Watcher");
        watcher.setDaemon(true);
        watcher.start();
    }

    public Set<String> getExistingMods() {
        return Set.of(modsDir.toFile().list());
    }

    public void processPack(Path pack, Set<String> existingMods) throws IOException {
        List<String> blacklist = loadBlacklist();
        Map<String, Object> mods = new LinkedHashMap<>();
        try (ZipFile zip = new ZipFile(pack.toFile())) {
            zip.stream().filter(entry -> entry.getName().endsWith(".jar")).forEach(entry -> mods.put(fileName(entry.getName()), entry));
            ZipEntry index = zip.getEntry("modrinth.index.json");
            if (index != null) {
                for (JsonElement file : JsonParser.parseReader(new InputStreamReader(zip.getInputStream(index), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("files")) {
                    String path = file.getAsJsonObject().get("path").getAsString();
                    if (path.startsWith("mods/")) mods.put(fileName(path), new URL(file.getAsJsonObject().getAsJsonArray("downloads").get(0).getAsString()));
                }
            }
            mods.keySet().removeIf(name -> existingMods.contains(name) || blacklist.stream().anyMatch(entry -> name.toLowerCase().contains(entry.toLowerCase())));

            int current = 0;
            for (Map.Entry<String, Object> mod : mods.entrySet()) {
                try (InputStream in = mod.getValue() instanceof URL url ? url.openStream() : zip.getInputStream((ZipEntry) mod.getValue())) {
                    Files.copy(in, modsDir.resolve(mod.getKey()), StandardCopyOption.REPLACE_EXISTING);
                }
                ClientPacketBridge.handleProgressLocal(mod.getKey(), ++current, mods.size());
                sendToPlayers(new ProgressPayload(mod.getKey(), current, mods.size()));
            }
            installed.set(current > 0);
        }
    }

    public void triggerClientToastIfInstalled() {
        if (installed.get()) {
            ClientPacketBridge.handleCompleteLocal();
            sendToPlayers(new SyncCompletePayload());
        }
    }

    private static void sendToPlayers(CustomPacketPayload payload) {
        if (FabricLoader.getInstance().getGameInstance() instanceof MinecraftServer server) {
            PlayerLookup.all(server).forEach(player -> ServerPlayNetworking.send(player, payload));
        }
    }

    private static String fileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static Path blacklistFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("modpackpack-blacklist.txt");
    }

    /** One entry a line, matching the mods whose file name holds it in any case. */
    public static List<String> loadBlacklist() {
        try {
            List<String> entries = new ArrayList<>(blacklistFile().toFile().exists() ? Files.readAllLines(blacklistFile()) : List.of());
            entries.replaceAll(String::trim);
            entries.removeIf(String::isEmpty);
            return entries;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
