/*
 * Keeps one config object in a static field, handed out by get(), and moves it to and from a
 * pretty-printed JSON file named after the mod ID in the loader's config directory. load swaps the
 * field only after the parsed object is sanitized, and save writes whatever object the field holds
 * at that moment.
 */
package com.brarorel.neverjump;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(NeverJump.MOD_ID + ".json");
    private static NeverJumpConfig config = new NeverJumpConfig();

    private ConfigManager() {}

    public static NeverJumpConfig get() { return config; }

    /** A missing file gets the defaults; one that can't be read is logged and left, and the values stay. */
    public static void load() {
        if (!Files.exists(FILE)) {
            config = new NeverJumpConfig();
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(FILE)) {
            NeverJumpConfig loaded = GSON.fromJson(reader, NeverJumpConfig.class);
            loaded.sanitize();
            config = loaded;
        } catch (IOException | JsonParseException e) {
            NeverJump.LOGGER.error("Could not read {}: {}", FILE, e.getMessage());
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            // Serializes the held object itself, so edits made on what get() returned are what
            // gets written.
            Files.writeString(FILE, GSON.toJson(config));
        } catch (IOException e) {
            NeverJump.LOGGER.error("Could not write {}", FILE, e);
        }
    }
}
