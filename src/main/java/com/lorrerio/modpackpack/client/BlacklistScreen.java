package com.lorrerio.modpackpack.client;

import com.lorrerio.modpackpack.Modpackpack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Lists the blacklist of mods never to install.
 */
public class BlacklistScreen extends Screen {
    private final Screen parent;

    public BlacklistScreen(Screen parent) {
        super(Component.translatable("modpackpack.blacklist.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int y = 20;
        for (String entry : Modpackpack.loadBlacklist()) {
            this.addRenderableWidget(Button.builder(Component.literal(entry), (b) -> {}).bounds(this.width / 2 - 100, y, 200, 20).build());
            y += 24;
        }
        this.addRenderableWidget(Button.builder(Component.translatable("modpackpack.blacklist.done"), (b) -> this.minecraft.setScreenAndShow(parent)).bounds(this.width / 2 - 100, this.height - 28, 200, 20).build());
    }
}
