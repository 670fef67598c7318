// Stand-in for Fabric API's ServerPlayNetworking: the payload crosses to the player's client as bytes.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

public final class ServerPlayNetworking {
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) { return player.client != null && ClientPlayNetworking.RECEIVERS.containsKey(id); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(class_3222 player, class_8710 payload) {
        class_9129 buf = new class_9129();
        class_9139 codec = PayloadTypeRegistry.CODECS.get(payload.method_56479());
        codec.encoder().accept(buf, payload);
        // Runs the client receiver at once, inside send, unlike Fabric's network delivery.
        ClientPlayNetworking.RECEIVERS.get(payload.method_56479()).receive((class_8710) codec.decoder().apply(buf), () -> player.client);
    }
}
