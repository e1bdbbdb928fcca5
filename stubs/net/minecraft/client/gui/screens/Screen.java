package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** Minecraft stand-in. */
public abstract class Screen {
    private final Component title;
    private final List<GuiEventListener> children = new ArrayList<>();
    public Minecraft minecraft;
    public int width, height;

    protected Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }
    public List<? extends GuiEventListener> children() { return children; }
    protected void init() {}

    public void rebuildWidgets() {
        children.clear();
        init();
    }

    protected <T extends GuiEventListener> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }
}
