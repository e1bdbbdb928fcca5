package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

/** Minecraft stand-in, its own builder. */
public class Button extends AbstractWidget {
    private Consumer<Button> onPress;

    public static Button builder(Component message, Consumer<Button> onPress) {
        Button button = new Button();
        button.message = message;
        button.onPress = onPress;
        return button;
    }

    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public Button build() { return this; }
    public void onPress() { onPress.accept(this); }
}
