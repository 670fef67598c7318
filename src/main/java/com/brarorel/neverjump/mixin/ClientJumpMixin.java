package com.brarorel.neverjump.mixin;

import com.brarorel.neverjump.client.NeverJumpClient;

import net.minecraft.class_1309;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class ClientJumpMixin {

    // The client moves its own player, so the server's state must stop the jump here too
    @Inject(method = "method_6043", at = @At("HEAD"), cancellable = true)
    private void neverjump$cancelClientJump(CallbackInfo ci) {
        if ((Object) this instanceof class_746 && NeverJumpClient.isJumpBlocked()) ci.cancel();
    }
}
