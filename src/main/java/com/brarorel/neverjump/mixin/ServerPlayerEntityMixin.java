/*
 * Runs at the head of class_3222's method_5773 and resets the inherited field_6282 flag to false
 * whenever JumpRules.isBlocked reports this player blocked, so the rest of that method sees it
 * cleared; it keeps no state of its own.
 */
package com.brarorel.neverjump.mixin;

import com.brarorel.neverjump.JumpRules;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin extends class_1309 {

    protected ServerPlayerEntityMixin(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void neverjump$clearJumpInput(CallbackInfo ci) {
        // The cast through Object is needed before this can be passed as class_3222.
        if (JumpRules.isBlocked((class_3222) (Object) this)) {
            // Drop the pending jump input while jumping is blocked
            this.field_6282 = false;
        }
    }
}
