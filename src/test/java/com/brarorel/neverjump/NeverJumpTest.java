/*
 * Checks config loading by writing JSON straight to the config file, and checks the
 * server-to-client jump state by ticking a server by hand with one player and recording each
 * payload the client side receives.
 */
package com.brarorel.neverjump;

import static org.junit.jupiter.api.Assertions.*;

import com.brarorel.neverjump.network.JumpStatePayload;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1934;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

final class NeverJumpTest {
    private static final Path FILE = Path.of("config/neverjump.json");

    private static List<Object> load(String json) throws Exception {
        Files.writeString(FILE, json);
        ConfigManager.load();
        NeverJumpConfig c = ConfigManager.get();
        return List.of(c.configVersion, c.showBlockedMessage, c.messageCooldownTicks, c.playerOverrides.size());
    }

    @Test
    void writesTheDefaultsSanitizesWhatItLoadsAndLeavesABrokenFile() throws Exception {
        Files.deleteIfExists(FILE);
        // With no file, load saves the defaults, which also creates the config directory that the
        // helper's writeString needs.
        ConfigManager.load();
        assertEquals(List.of(2, false, 40, 0), load(Files.readString(FILE)));
        assertEquals(List.of(2, false, 1200, 0), load("{\"configVersion\": 1, \"showBlockedMessage\": true, \"messageCooldownTicks\": 5000, \"playerOverrides\": null}"));
        assertEquals(List.of(2, true, 0, 0), load("{\"showBlockedMessage\": true, \"messageCooldownTicks\": -3}"));
        NeverJumpConfig c = ConfigManager.get();
        load("{broken");
        assertSame(c, ConfigManager.get());
        assertEquals("{broken", Files.readString(FILE));
    }

    @Test
    void sendsTheStateWhenItChangesAndAfterAReload() {
        new NeverJump().onInitialize();
        MinecraftServer server = new MinecraftServer();
        class_3222 player = new class_3222(server.world, "Alex", new class_310(), 4);
        server.method_3760().method_14571().add(player);
        List<Boolean> sent = new ArrayList<>();
        // ServerPlayNetworking.canSend here needs a receiver under the payload ID and a player
        // with a client, so this entry is what lets any state be sent.
        ClientPlayNetworking.RECEIVERS.put(JumpStatePayload.ID, (payload, context) -> sent.add(((JumpStatePayload) payload).blocked()));
        server.tick();
        server.tick();
        player.field_13974.method_30118(class_1934.field_9220);
        server.tick();
        server.tick();
        server.execute(player, "neverjump reload");
        server.tick();
        // Traced: the first survival tick sends true, an unchanged tick sends nothing, the first
        // creative tick sends false, and the tick after the reload sends false again.
        assertEquals(List.of(true, false, false), sent);
    }
}
