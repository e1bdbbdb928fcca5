package net.fabricmc.fabric.api.client.screen.v1;

import java.util.ArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/** Fabric API stand-in. */
public class ScreenEvents {
    public static final Event<AfterInit> AFTER_INIT = new Event<>();

    public interface AfterInit {
        void afterInit(Minecraft client, Screen screen, int scaledWidth, int scaledHeight);
    }

    public static class Event<T> extends ArrayList<T> {
        public void register(T listener) { add(listener); }
    }
}
