package net.fabricmc.loader.api;

import java.nio.file.Path;
import net.fabricmc.api.EnvType;

/** Fabric Loader stand-in. */
public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public EnvType environmentType;
    public Path gameDir;
    public Object gameInstance;

    public static FabricLoader getInstance() { return INSTANCE; }
    public EnvType getEnvironmentType() { return environmentType; }
    public Path getGameDir() { return gameDir; }
    public Path getConfigDir() { return gameDir.resolve("config"); }
    public Object getGameInstance() { return gameInstance; }
}
