/*
 * Adds an "M" button to the title screen's row of 20x20 buttons and spaces the whole row evenly
 * again after vanilla init returns. The row's y is recomputed from the screen height. Every 20x20
 * widget at that y, the new button included, is then placed in turn by the screen's own
 * getHorizontalPosition.
 */
package com.lorrerio.modpackpack.client.mixin;

import com.lorrerio.modpackpack.client.BlacklistScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TitleScreen.class)
public abstract class TitleScreenMixin extends Screen {

    @Shadow
    protected abstract int getHorizontalPosition(int count, int total, int width);

    protected TitleScreenMixin(Component title) {
        super(title);
    }

    @Inject(method = "init", at = @At("RETURN"))
    private void realignAllButtonsToCenter(CallbackInfo ci) {
        // Y position of the row of small square buttons
        int topPos = this.height / 4 + 48;
        // Demo mode adds only 24 instead of 48. For example, height 240 in normal mode gives 60 +
        // 48 + 48 + 24 = 180.
        if (this.minecraft != null && this.minecraft.isDemo()) {
            topPos += 24;
        } else {
            topPos += 48;
        }
        topPos += 24;

        // The x of 0 is temporary; the loop below sets it. The BlacklistScreen gets this screen as
        // its argument.
        Button configButton = Button.builder(Component.literal("M"), (b) -> {
            if (this.minecraft != null) {
                this.minecraft.setScreenAndShow(new BlacklistScreen(this));
            }
        }).bounds(0, topPos, 20, 20).build();
        this.addRenderableWidget(configButton);

        // Collect all 20x20 buttons placed in that row
        List<AbstractWidget> smallButtons = new ArrayList<>();
        for (GuiEventListener child : this.children()) {
            if (child instanceof AbstractWidget widget) {
                // Matching is exact on y and size, so widgets with any other size or row are left
                // where they are. The new button always matches, so the list is never empty.
                if (widget.getY() == topPos && widget.getHeight() == 20 && widget.getWidth() == 20) {
                    smallButtons.add(widget);
                }
            }
        }

        // Spread the collected buttons evenly across the row
        int totalButtons = smallButtons.size();
        for (int i = 0; i < totalButtons; i++) {
            AbstractWidget button = smallButtons.get(i);
            // Slots are numbered from 1. The order follows children(), so the button added last
            // takes the last slot.
            int newX = this.getHorizontalPosition(i + 1, totalButtons, 20);
            button.setX(newX);
        }
    }
}
