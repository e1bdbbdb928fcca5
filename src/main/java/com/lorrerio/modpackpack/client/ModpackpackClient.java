/*
 * Shows sync progress and completion from the server as toasts on the client. Received progress
 * and completion payloads are shown at once after the first title screen has initialised. Before
 * that, only the latest update is kept in static pending fields, and it is replayed a single time
 * when that title screen appears. The receivers and the screen hook share this state under the
 * class lock. Both kinds of toast use the same toast id, so a newer update replaces the toast on
 * screen.
 */
package com.lorrerio.modpackpack.client;

import com.lorrerio.modpackpack.network.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

public class ModpackpackClient implements ClientModInitializer {
    /**
     * Set when Fabric calls onInitializeClient; null until then.
     */
    private static ModpackpackClient instance;
    /**
     * Stays false until the first title screen finishes init; while false, updates go to the
     * pending fields instead of the screen.
     */
    private static boolean isInitialized = false;
    /**
     * The pending fields hold one update only: a progress update clears pendingComplete, and a
     * completion clears pendingFileName. For example, progress 3/10 for "a.jar" followed by
     * completion replays just the completion toast.
     */
    private static boolean pendingComplete = false;
    private static String pendingFileName = null;
    private static int pendingCurrent = 0;
    private static int pendingTotal = 0;

    public static ModpackpackClient getInstance() {
        return instance;
    }

    @Override
    public void onInitializeClient() {
        instance = this;
        // Each payload field is passed straight to the toast methods, which decide whether to show
        // or store it.
        ClientPlayNetworking.registerGlobalReceiver(ProgressPayload.TYPE, (payload, context) -> showProgressToast(payload.fileName(), payload.current(), payload.total()));
        ClientPlayNetworking.registerGlobalReceiver(SyncCompletePayload.TYPE, (payload, context) -> showCompleteToast());
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // The flag is set on the first title screen only, so pending state is replayed once
            // and later title screens do nothing. The lock keeps an update from being stored after
            // the replay ran.
            synchronized (ModpackpackClient.class) {
                if (screen instanceof TitleScreen && !isInitialized) {
                    isInitialized = true;
                    if (pendingComplete) {
                        triggerCompleteToast(client);
                    } else if (pendingFileName != null) {
                        triggerProgressToast(client, pendingFileName, pendingCurrent, pendingTotal);
                    }
                }
            }
        });
    }

    public static synchronized void showProgressToast(String fileName, int current, int total) {
        Minecraft client = Minecraft.getInstance();
        // The client instance is checked as well, because the toast is queued on it.
        if (!isInitialized || client == null) {
            pendingFileName = fileName;
            pendingCurrent = current;
            pendingTotal = total;
            pendingComplete = false;
            return;
        }
        // The toast is built later on the client's task queue rather than inside this synchronized
        // call.
        client.execute(() -> triggerProgressToast(client, fileName, current, total));
    }

    public static synchronized void showCompleteToast() {
        Minecraft client = Minecraft.getInstance();
        if (!isInitialized || client == null) {
            pendingComplete = true;
            pendingFileName = null;
            return;
        }
        client.execute(() -> triggerCompleteToast(client));
    }

    private static void triggerProgressToast(Minecraft client, String fileName, int current, int total) {
        // Both the gui and its toast manager must exist; otherwise the update is dropped silently,
        // not stored.
        if (client.gui != null && client.gui.toastManager() != null) {
            // PERIODIC_NOTIFICATION is shared with the completion toast, so each call updates one
            // toast instead of stacking new ones.
            SystemToast.addOrUpdate(
                    client.gui.toastManager(),
                    SystemToast.SystemToastId.PERIODIC_NOTIFICATION,
                    Component.translatable("modpackpack.toast.syncing", current, total),
                    Component.translatable("modpackpack.toast.filename", fileName)
            );
        }
    }

    private static void triggerCompleteToast(Minecraft client) {
        if (client.gui != null && client.gui.toastManager() != null) {
            SystemToast.addOrUpdate(
                    client.gui.toastManager(),
                    SystemToast.SystemToastId.PERIODIC_NOTIFICATION,
                    Component.translatable("modpackpack.toast.completed"),
                    Component.translatable("modpackpack.toast.reboot_recommended")
            );
        }
    }
}
