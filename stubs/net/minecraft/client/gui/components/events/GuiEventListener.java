package net.minecraft.client.gui.components.events;

/** Minecraft stand-in. */
public interface GuiEventListener {}
