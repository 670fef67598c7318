/*
 * Keeps the blocked flag the server last sent and opens the config screen when the server asks.
 * Both receivers hand their work to the client thread through execute, and the volatile field lets
 * any thread read the latest value.
 */
package com.brarorel.neverjump.client;

import com.brarorel.neverjump.network.JumpStatePayload;
import com.brarorel.neverjump.network.OpenConfigPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;

public final class NeverJumpClient implements ClientModInitializer {
    private static volatile boolean jumpBlocked;

    public static boolean isJumpBlocked() { return jumpBlocked; }

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(JumpStatePayload.ID, (payload, context) -> context.client().execute(() -> jumpBlocked = payload.blocked()));
        ClientPlayNetworking.registerGlobalReceiver(OpenConfigPayload.ID, (payload, context) -> context.client().execute(() -> {
            class_310 client = context.client();
            client.method_1507(new NeverJumpConfigScreen(client.field_1755));
        }));
        // Reset on disconnect so a blocked state does not carry over to the next connection.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> jumpBlocked = false);
    }
}
