package com.lorrerio.modpackpack;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.zip.*;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import org.junit.jupiter.api.*;

class ClientTest {
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static Path game;

    @BeforeAll
    static void boot() throws Exception {
        game = Files.createTempDirectory(null);
        Files.writeString(Files.createDirectories(game.resolve("mods")).resolve("old.jar"), "old");
        System.setOut(new PrintStream(OUT, true));
        Knot.launch(EnvType.CLIENT, game);
    }

    /** Entries are `NAME=TEXT`, or NAME holding its name. */
    static void drop(String name, String... entries) throws IOException {
        Path file = Files.createTempFile(null, null);
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(file))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry.split("=")[0]));
                zip.write(entry.substring(entry.indexOf('=') + 1).getBytes());
            }
        }
        Files.move(file, Files.createDirectories(game.resolve("modpacks")).resolve(name));
    }

    static void blacklist(String lines) throws IOException {
        Files.writeString(Files.createDirectories(game.resolve("config")).resolve("modpackpack-blacklist.txt"), lines);
    }

    @Test
    void syncsDroppedPacks() throws Exception {
        String url = Files.writeString(Files.createTempFile(null, null), "got").toUri().toString();
        blacklist(" BAD \n\n");
        OUT.reset();
        drop("notes.txt", "notes.jar");
        drop("broken.mrpack", "modrinth.index.json=[");
        drop("copy.zip", "mods/old.jar");
        drop("p.mrpack", "modrinth.index.json={'files':[{'path':'mods/old.jar','downloads':['" + url + "']},{'path':'mods/new.jar','downloads':['" + url + "']}]}", "overrides/mods/bad.jar");
        for (int i = 0; i < 99 && !OUT.toString().contains("Restart"); i++) Thread.sleep(99);
        assertTrue(OUT.toString().contains("Restart"), OUT.toString());
        assertEquals("got", Files.readString(game.resolve("mods/new.jar")));
        assertEquals("old", Files.readString(game.resolve("mods/old.jar")));
        assertFalse(Files.exists(game.resolve("mods/bad.jar")) || Files.exists(game.resolve("mods/notes.jar")));
        assertEquals("[Toast] Syncing mods 1/1 | new.jar\n[Toast] Mods synced | Restart to load them\n", OUT.toString());
    }

    @Test
    void mButtonOpensTheBlacklist() throws IOException {
        blacklist("sodium");
        Minecraft client = Minecraft.getInstance();
        client.accept("");
        assertTrue(OUT.toString().endsWith("[Accessibility] 150,180 20x20\n[M] 174,180 20x20\n"), "centred");
        client.accept("click M");
        assertTrue(OUT.toString().endsWith("== Mod blacklist\n[sodium] 60,20 200x20\n[Done] 60,212 200x20\n"));
        client.accept("click Done");
        assertInstanceOf(TitleScreen.class, client.screen);
    }
}
