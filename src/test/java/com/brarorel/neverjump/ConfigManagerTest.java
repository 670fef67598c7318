package com.brarorel.neverjump;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

final class ConfigManagerTest {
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
        ConfigManager.load();
        assertEquals(List.of(2, false, 40, 0), load(Files.readString(FILE)));
        assertEquals(List.of(2, false, 1200, 0), load("{\"configVersion\": 1, \"showBlockedMessage\": true, \"messageCooldownTicks\": 5000, \"playerOverrides\": null}"));
        assertEquals(List.of(2, true, 0, 0), load("{\"showBlockedMessage\": true, \"messageCooldownTicks\": -3}"));
        NeverJumpConfig c = ConfigManager.get();
        load("{broken");
        assertSame(c, ConfigManager.get());
        assertEquals("{broken", Files.readString(FILE));
    }
}
