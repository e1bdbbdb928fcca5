package net.minecraft.client;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.components.toasts.SystemToast.ToastManager;
import net.minecraft.client.gui.screens.*;

/** Minecraft stand-in, played by lines `click LABEL`. */
public class Minecraft implements Consumer<String> {
    private static Minecraft instance;
    public final Gui gui = new Gui(new ToastManager());
    public Screen screen;

    public Minecraft() {
        instance = this;
        setScreenAndShow(new TitleScreen());
    }

    public static Minecraft getInstance() { return instance; }
    public boolean isDemo() { return false; }
    public void execute(Runnable task) { task.run(); }

    public void setScreenAndShow(Screen screen) {
        this.screen = screen;
        screen.minecraft = this;
        screen.width = 320;
        screen.height = 240;
        screen.rebuildWidgets();
        ScreenEvents.AFTER_INIT.forEach(listener -> listener.afterInit(this, screen, 320, 240));
        print();
    }

    public void accept(String line) {
        for (Object child : screen.children()) {
            if (child instanceof Button button && line.equals("click " + button.getMessage().getString())) {
                button.onPress();
                break;
            }
        }
        print();
    }

    public record Gui(ToastManager toastManager) {}

    void print() {
        System.out.println("== " + screen.getTitle().getString());
        for (Object child : screen.children()) {
            AbstractWidget w = (AbstractWidget) child;
            System.out.printf("[%s] %d,%d %dx%d%n", w.getMessage().getString(), w.getX(), w.getY(), w.getWidth(), w.getHeight());
        }
    }
}
