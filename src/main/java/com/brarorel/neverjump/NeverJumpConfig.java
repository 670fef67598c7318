/*
 * Holds the mod's settings as public fields with defaults, plus sanitize, which repairs
 * out-of-range or missing values.
 */
package com.brarorel.neverjump;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class NeverJumpConfig {
    public int configVersion = 2;
    public boolean enabled = true;
    public boolean affectSurvival = true;
    public boolean affectAdventure = true;
    public boolean showBlockedMessage = false;
    public int messageCooldownTicks = 40;
    public Map<UUID, Boolean> playerOverrides = new HashMap<>();

    public void sanitize() {
        // Configs from before version 2 get the blocked message turned off once
        if (configVersion < 2) {
            showBlockedMessage = false;
            configVersion = 2;
        }
        // For example, 5000 becomes 1200 and -3 becomes 0.
        messageCooldownTicks = Math.max(0, Math.min(1200, messageCooldownTicks));
        // Replacing a missing map means getOrDefault calls on it never meet null.
        if (playerOverrides == null) playerOverrides = new HashMap<>();
    }
}
