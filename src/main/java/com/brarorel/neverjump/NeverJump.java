/*
 * Loads the configuration, registers the two server-to-client payload types, installs an
 * end-of-tick sync of each player's blocked state and builds the /neverjump command tree. Commands
 * that change overrides or settings save them, and the override commands also push the new value
 * to the affected client at once. The tick pass catches every other change by comparing
 * JumpRules.isBlocked with LAST_SENT_STATE. That map is the shared record of what each client was
 * last sent: reload clears it to force a full resend, and both the tick pass and sendState update
 * it only after a send went out.
 */
package com.brarorel.neverjump;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.brarorel.neverjump.network.JumpStatePayload;
import com.brarorel.neverjump.network.OpenConfigPayload;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NeverJump implements ModInitializer {
    public static final String MOD_ID = "neverjump";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * An entry appears only after a successful send, so a client that cannot receive yet gets no
     * entry and is checked again every tick.
     */
    private static final Map<UUID, Boolean> LAST_SENT_STATE = new HashMap<>();

    @Override
    public void onInitialize() {
        // Loaded before the tick handler and the command callback are registered.
        ConfigManager.load();
        PayloadTypeRegistry.playS2C().register(JumpStatePayload.ID, JumpStatePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OpenConfigPayload.ID, OpenConfigPayload.CODEC);
        registerStateSync();
        registerCommands();
    }

    private static void registerCommands() {
        // Forms without a player argument act on the source's own entity through method_9207, and
        // toggle, on and off map to a desired value of null, true and false. The named-player
        // forms of toggle, on and off are gated by method_9259(2), as are reload and cooldown,
        // while status for another player is not. The bare /neverjump <player> form has no gate
        // here and checks in setPlayerChecked instead.
        CommandRegistrationCallback.EVENT.register((dispatcher, registry, environment) ->
                dispatcher.register(class_2170.method_9247("neverjump")
                        .executes(context -> status(context.getSource(), context.getSource().method_9207()))
                        .then(class_2170.method_9247("help").executes(context -> help(context.getSource())))
                        .then(class_2170.method_9247("config").executes(context -> openConfig(context.getSource())))
                        .then(class_2170.method_9247("status")
                                .executes(context -> status(context.getSource(), context.getSource().method_9207()))
                                .then(class_2170.method_9244("player", class_2186.method_9305())
                                        .executes(context -> status(context.getSource(), class_2186.method_9315(context, "player")))))
                        .then(class_2170.method_9247("toggle")
                                .executes(context -> setPlayer(context.getSource(), context.getSource().method_9207(), null))
                                .then(class_2170.method_9244("player", class_2186.method_9305())
                                        .requires(source -> source.method_9259(2))
                                        .executes(context -> setPlayer(context.getSource(), class_2186.method_9315(context, "player"), null))))
                        .then(class_2170.method_9247("on")
                                .executes(context -> setPlayer(context.getSource(), context.getSource().method_9207(), true))
                                .then(class_2170.method_9244("player", class_2186.method_9305())
                                        .requires(source -> source.method_9259(2))
                                        .executes(context -> setPlayer(context.getSource(), class_2186.method_9315(context, "player"), true))))
                        .then(class_2170.method_9247("off")
                                .executes(context -> setPlayer(context.getSource(), context.getSource().method_9207(), false))
                                .then(class_2170.method_9244("player", class_2186.method_9305())
                                        .requires(source -> source.method_9259(2))
                                        .executes(context -> setPlayer(context.getSource(), class_2186.method_9315(context, "player"), false))))
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                .executes(context -> setPlayerChecked(context.getSource(), class_2186.method_9315(context, "player"))))
                        .then(class_2170.method_9247("reload").requires(source -> source.method_9259(2)).executes(context -> {
                            ConfigManager.load();
                            // Clearing the record makes the next tick resend every online player's
                            // state, since reloaded settings may change results without any
                            // per-player send.
                            LAST_SENT_STATE.clear();
                            context.getSource().method_9226(() -> class_2561.method_43470("Never Jump configuration reloaded."), true);
                            return 1;
                        }))
                        .then(class_2170.method_9247("cooldown").requires(source -> source.method_9259(2))
                                .then(class_2170.method_9244("ticks", IntegerArgumentType.integer(0, 1200)).executes(context -> {
                                    int ticks = IntegerArgumentType.getInteger(context, "ticks");
                                    ConfigManager.get().messageCooldownTicks = ticks;
                                    ConfigManager.save();
                                    context.getSource().method_9226(() -> class_2561.method_43470("Never Jump message cooldown set to " + ticks + " ticks."), true);
                                    return 1;
                                })))));
    }

    private static void registerStateSync() {
        // Runs after every server tick and sends a player's state only when it differs from the
        // last value recorded.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                boolean blocked = JumpRules.isBlocked(player);
                // Only send when the state differs from what the client last received
                if (LAST_SENT_STATE.containsKey(player.method_5667()) && LAST_SENT_STATE.get(player.method_5667()) == blocked) continue;
                // When canSend is false nothing is recorded, so the same player is tried again on
                // the next tick.
                if (ServerPlayNetworking.canSend(player, JumpStatePayload.ID)) {
                    ServerPlayNetworking.send(player, new JumpStatePayload(blocked));
                    LAST_SENT_STATE.put(player.method_5667(), blocked);
                }
            }
            // Drops every entry whose UUID method_14602 maps to null; if the loop sees that UUID
            // again, it has no entry and is sent its state anew.
            LAST_SENT_STATE.keySet().removeIf(id -> server.method_3760().method_14602(id) == null);
        });
    }

    private static int help(class_2168 source) {
        source.method_9226(() -> class_2561.method_43470("Never Jump commands:\n/neverjump status [player]\n/neverjump config\n/neverjump toggle [player]\n/neverjump on [player]\n/neverjump off [player]\n/neverjump reload\n/neverjump cooldown <ticks>"), false);
        return 1;
    }

    /**
     * If the caller's client has no OpenConfigPayload receiver, canSend is false, and the caller
     * gets an error message and result 0 instead of a screen.
     */
    private static int openConfig(class_2168 source) throws CommandSyntaxException {
        class_3222 player = source.method_9207();
        if (ServerPlayNetworking.canSend(player, OpenConfigPayload.ID)) {
            ServerPlayNetworking.send(player, new OpenConfigPayload(true));
            return 1;
        }
        source.method_9213(class_2561.method_43470("The Never Jump client mod is required to open the config screen."));
        return 0;
    }

    /**
     * Reports the computed JumpRules.isBlocked result rather than the stored override, so it says
     * OFF when the mod is disabled or the mode isn't covered, even if the override is ON.
     */
    private static int status(class_2168 source, class_3222 player) {
        source.method_9226(() -> class_2561.method_43470("Never Jump is " + (JumpRules.isBlocked(player) ? "ON" : "OFF") + " for " + player.method_5477().getString() + "."), false);
        return 1;
    }

    /**
     * Callers may toggle themselves by name without permission, because method_9228 is compared by
     * identity with the target; any other target needs method_9259(2).
     */
    private static int setPlayerChecked(class_2168 source, class_3222 player) {
        if (source.method_9228() == player || source.method_9259(2)) return setPlayer(source, player, null);
        source.method_9213(class_2561.method_43470("You need operator permission to change Never Jump for another player."));
        return 0;
    }

    /**
     * A player with no entry counts as true, so the first toggle stores false and a second stores
     * true.
     */
    private static int setPlayer(class_2168 source, class_3222 player, Boolean desired) {
        // With a null desired value this flips the stored override.
        boolean blocked = desired == null ? !ConfigManager.get().playerOverrides.getOrDefault(player.method_5667(), true) : desired;
        ConfigManager.get().playerOverrides.put(player.method_5667(), blocked);
        ConfigManager.save();
        // The value sent is the raw override; if the enabled flag or the mode rules make
        // JumpRules.isBlocked differ, the next tick pass sees the mismatch and sends the computed
        // value.
        sendState(player, blocked);
        String state = blocked ? "ON" : "OFF";
        source.method_9226(() -> class_2561.method_43470("Never Jump is now " + state + " for " + player.method_5477().getString() + "."), true);
        // The target gets its own message only when the source's entity is a different object, so
        // a change to yourself produces one message.
        if (source.method_9228() != player) player.method_7353(class_2561.method_43470("Never Jump is now " + state + " for you."), false);
        return 1;
    }

    /**
     * Recording the sent value keeps the tick pass from sending the same state again.
     */
    private static void sendState(class_3222 player, boolean blocked) {
        if (ServerPlayNetworking.canSend(player, JumpStatePayload.ID)) {
            ServerPlayNetworking.send(player, new JumpStatePayload(blocked));
            LAST_SENT_STATE.put(player.method_5667(), blocked);
        }
    }
}
