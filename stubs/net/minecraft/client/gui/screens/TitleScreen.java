package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** Minecraft stand-in, never in demo: three rows of menu buttons, then a row of two small ones. */
public class TitleScreen extends Screen {
    public TitleScreen() { super(Component.literal("Title Screen")); }

    protected void init() {
        String[] labels = {"Singleplayer", "Multiplayer", "Realms", "Language", "Accessibility"};
        int y = height / 4 + 48;
        for (int i = 0; i < 3; i++, y += 24) addRenderableWidget(Button.builder(Component.literal(labels[i]), b -> {}).bounds(width / 2 - 100, y, 200, 20).build());
        for (int i = 1; i < 3; i++) addRenderableWidget(Button.builder(Component.literal(labels[i + 2]), b -> {}).bounds(getHorizontalPosition(i, 2, 20), y, 20, 20).build());
    }

    protected int getHorizontalPosition(int count, int total, int width) {
        return this.width / 2 - (total * (width + 4) - 4) / 2 + (count - 1) * (width + 4);
    }
}
