package com.brarorel.neverjump.mixin;

import com.brarorel.neverjump.ConfigManager;
import com.brarorel.neverjump.JumpRules;
import com.brarorel.neverjump.NeverJumpConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    // Per-player world time before which the blocked message is not shown again
    private static final Map<UUID, Long> NEVERJUMP_MESSAGES = new HashMap<>();

    @Inject(method = "method_6043", at = @At("HEAD"), cancellable = true)
    private void neverjump$cancelJump(CallbackInfo ci) {
        // Only class_3222 instances are affected; every other entity reaching this method jumps as
        // usual.
        if ((Object) this instanceof class_3222 player && JumpRules.isBlocked(player)) {
            ci.cancel();

            NeverJumpConfig cfg = ConfigManager.get();
            long now = player.method_37908().method_8510();
            long next = NEVERJUMP_MESSAGES.getOrDefault(player.method_5667(), 0L);

            // A player with no map entry counts as 0, so they get the message at any non-negative
            // time. Entries are never removed; one too far ahead is from an older world.
            if (cfg.showBlockedMessage && (now >= next || next > now + cfg.messageCooldownTicks)) {
                player.method_7353(class_2561.method_43470("Jumping is disabled!"), true);
                // For example, with now 1000 and a cooldown of 40, the next message can show at
                // 1040.
                NEVERJUMP_MESSAGES.put(player.method_5667(), now + cfg.messageCooldownTicks);
            }
        }
    }
}
