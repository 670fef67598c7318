// Stand-in for the game: loads the mod as Fabric does, starts an integrated server with the local player
// and plays the lines typed on standard input.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class Main {
    private static final FabricLoader LOADER = FabricLoader.getInstance();
    private final class_310 client = new class_310();
    private final MinecraftServer server;
    private final class_3222 player;
    private final class_1309 pig;

    private Main() throws ReflectiveOperationException {
        // Reads only the en_us language files, where Minecraft loads the language the player
        // picked.
        for (String namespace : List.of("minecraft", LOADER.metadata.get("id").getAsString())) {
            InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json");
            class_2561.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(lang), Map.class));
        }
        LOADER.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        LOADER.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        server = new MinecraftServer();
        client.field_1724 = new class_746(new class_1937());
        player = join("Player", client, 4);
        pig = new class_1309(null, server.world);
    }

    public static void main(String[] args) throws Exception {
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Play ends at end of input or a quit line, and time moves only on tick and jump lines,
        // unlike the real client's own loop.
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            try {
                game.run(line.trim());
            } catch (RuntimeException | ReflectiveOperationException e) {
                System.out.println("Cannot do that: " + e.getMessage());
            }
        }
    }

    private class_3222 join(String name, class_310 client, int permissionLevel) {
        class_3222 joined = new class_3222(server.world, name, client, permissionLevel);
        server.method_3760().method_14571().add(joined);
        return joined;
    }

    private class_3222 named(String name) { return Objects.requireNonNull(server.method_3760().byName(name), "no player " + name); }

    private void run(String line) throws ReflectiveOperationException {
        String[] words = line.split(" +");
        String rest = line.substring(words[0].length()).trim();
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "join" -> join(rest, null, 0);
            case "op" -> named(rest).permissionLevel = 4;
            case "gamemode" -> named(words[1]).field_13974.method_30118(class_1934.values()[List.of("survival", "creative", "adventure", "spectator").indexOf(words[2])]);
            case "jump" -> jump(rest.isEmpty() ? client.field_1724 : rest.equals("pig") ? pig : named(rest), rest.isEmpty() ? player.name : rest);
            case "tick" -> {
                for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; i--) tick();
            }
            case "screen" -> {
                System.out.println(screen == null ? "No screen" : screen.field_22785.getString());
                for (int i = 0; screen != null && i < screen.widgets.size(); i++) {
                    class_339 widget = screen.widgets.get(i);
                    System.out.println((i + 1) + " " + widget.method_25369().getString() + (widget instanceof class_342 field ? ": [" + field.method_1882() + "]" : ""));
                }
            }
            case "click" -> ((class_4185) screen.widgets.get(Integer.parseInt(rest) - 1)).onPress();
            case "type" -> screen.widgets.stream().filter(w -> w instanceof class_342).forEach(w -> ((class_342) w).method_1852(rest));
            case "esc" -> screen.method_25419();
            case "modmenu" -> {
                // Mod Menu's list, whose config button opens the mod's screen over it
                class_437 mods = new class_437(class_2561.method_43470("Mods")) {};
                client.method_1507(mods);
                for (ModMenuApi api : LOADER.getEntrypoints("modmenu", ModMenuApi.class)) client.method_1507(api.getModConfigScreenFactory().create(mods));
            }
            case "disconnect" -> {
                server.method_3760().method_14571().remove(player);
                ClientPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.onPlayDisconnect(null, client));
                System.out.println("Disconnected");
            }
            default -> server.execute(line.startsWith("/") ? player : named(words[0]), (line.startsWith("/") ? line : rest).substring(1));
        }
    }

    private void tick() {
        server.tick();
        pig.method_5773();
        client.field_1724.method_5773();
    }

    private void jump(class_1309 entity, String name) {
        entity.method_6100(true);
        // A server player's own client moves up and reports it, on which the server makes the player jump
        if (entity instanceof class_3222) entity.method_6043();
        tick();
        System.out.println(name + (entity.y > 0 ? " jumped" : " did not leave the ground"));
        // Height is reset by hand after each jump, as nothing here pulls entities back down as
        // Minecraft's gravity does.
        entity.y = 0;
        entity.method_6100(false);
    }
}
