/*
 * Edits local copies of four switches and the cooldown, and writes them to ConfigManager's config
 * only when Save is pressed. Each toggle button flips its copy and relabels itself through label.
 * Cancel and Save both return to the parent through method_25419, but only Save, through
 * saveAndClose, copies the values back, runs sanitize and saves.
 */
package com.brarorel.neverjump.client;

import com.brarorel.neverjump.ConfigManager;
import com.brarorel.neverjump.NeverJumpConfig;

import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class NeverJumpConfigScreen extends class_437 {
    private final class_437 parent;
    private boolean enabled, survival, adventure, message;
    private class_342 cooldown;

    public NeverJumpConfigScreen(class_437 parent) {
        super(class_2561.method_43471("neverjump.title"));
        this.parent = parent;
        NeverJumpConfig c = ConfigManager.get();
        enabled = c.enabled; survival = c.affectSurvival; adventure = c.affectAdventure; message = c.showBlockedMessage;
    }

    @Override
    protected void method_25426() {
        // Centers a 200-wide column, so a field_22789 of 400 gives x = 100. Rows start at y 45 and
        // step by 24, and larger gaps put the cooldown field at y 149 and the button row at y 179.
        int x = this.field_22789 / 2 - 100;
        int y = 45;
        method_37063(class_4185.method_46430(label("neverjump.enabled", enabled), b -> { enabled = !enabled; b.method_25355(label("neverjump.enabled", enabled)); }).method_46434(x, y, 200, 20).method_46431());
        y += 24;
        method_37063(class_4185.method_46430(label("neverjump.survival", survival), b -> { survival = !survival; b.method_25355(label("neverjump.survival", survival)); }).method_46434(x, y, 200, 20).method_46431());
        y += 24;
        method_37063(class_4185.method_46430(label("neverjump.adventure", adventure), b -> { adventure = !adventure; b.method_25355(label("neverjump.adventure", adventure)); }).method_46434(x, y, 200, 20).method_46431());
        y += 24;
        method_37063(class_4185.method_46430(label("neverjump.message", message), b -> { message = !message; b.method_25355(label("neverjump.message", message)); }).method_46434(x, y, 200, 20).method_46431());
        y += 32;
        cooldown = new class_342(this.field_22793, x, y, 200, 20, class_2561.method_43471("neverjump.cooldown"));
        cooldown.method_1852(Integer.toString(ConfigManager.get().messageCooldownTicks));
        method_37063(cooldown);
        y += 30;
        method_37063(class_4185.method_46430(class_2561.method_43471("neverjump.save"), b -> saveAndClose()).method_46434(x, y, 98, 20).method_46431());
        // Two 98-wide buttons with a 4-pixel gap fill the same 200 width, spanning x to x+98 and
        // x+102 to x+200.
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), b -> method_25419()).method_46434(x + 102, y, 98, 20).method_46431());
    }

    /**
     * Produces text such as the translated key followed by ": ON".
     */
    private class_2561 label(String key, boolean value) {
        return class_2561.method_43471(key).method_27693(": ").method_10852(class_2561.method_43470(value ? "ON" : "OFF"));
    }

    private void saveAndClose() {
        NeverJumpConfig c = ConfigManager.get();
        c.enabled = enabled; c.affectSurvival = survival; c.affectAdventure = adventure; c.showBlockedMessage = message;
        // Text that is not an integer leaves the previous cooldown unchanged; parsed values are
        // then clamped by sanitize, so "5000" is stored as 1200.
        try { c.messageCooldownTicks = Integer.parseInt(cooldown.method_1882()); } catch (NumberFormatException ignored) {}
        c.sanitize();
        ConfigManager.save();
        method_25419();
    }

    @Override
    public void method_25419() {
        // Returns to the parent screen given at construction, and does nothing while field_22787
        // is null.
        if (this.field_22787 != null) this.field_22787.method_1507(parent);
    }
}
