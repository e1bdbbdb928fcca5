package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** Minecraft stand-in. */
public abstract class AbstractWidget implements GuiEventListener {
    int x, y, width, height;
    Component message;

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setX(int x) { this.x = x; }
    public Component getMessage() { return message; }
}
