/*
 * Computes a player's blocked state: the enabled flag first, then the mode from field_13974
 * checked against affectSurvival or affectAdventure, then a per-player override defaulting to
 * blocked.
 */
package com.brarorel.neverjump;

import net.minecraft.class_1934;
import net.minecraft.class_3222;

public final class JumpRules {
    private JumpRules() {}

    public static boolean isBlocked(class_3222 player) {
        NeverJumpConfig c = ConfigManager.get();
        if (!c.enabled) return false;
        class_1934 mode = player.field_13974.method_14257();
        boolean modeBlocked = (mode == class_1934.field_9215 && c.affectSurvival)
                || (mode == class_1934.field_9216 && c.affectAdventure);
        if (!modeBlocked) return false;
        return c.playerOverrides.getOrDefault(player.method_5667(), true);
    }
}
