package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

/** Minecraft stand-in. */
public class SystemToast {
    public enum SystemToastId { PERIODIC_NOTIFICATION }

    public static class ToastManager {}

    public static void addOrUpdate(ToastManager toasts, SystemToastId id, Component title, Component text) {
        System.out.println("[Toast] " + title.getString() + " | " + text.getString());
    }
}
