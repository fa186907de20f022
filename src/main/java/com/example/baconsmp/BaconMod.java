/*
 * Wires the mod's server-side behaviour into Fabric events. It keeps the running server in
 * SERVER_INSTANCE, calls the register methods of the other classes, and then hooks joins,
 * disconnects, ticks, attacks, deaths, damage and chat. Most handlers read and write the shared
 * BaconState for the server and call method_80 after changing it. Playtime is split between
 * joinTimes, set on join, and a stored total that the disconnect handler extends; the sidebar adds
 * the live session to that total each time it is redrawn. A kill by a player moves one Bacon from
 * the victim to the killer, and losing the last one bans the victim.
 */
package com.example.baconsmp;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_2995;
import net.minecraft.class_3222;
import net.minecraft.class_8646;
import net.minecraft.class_9015;
import net.minecraft.class_9020;
import net.minecraft.server.MinecraftServer;

public class BaconMod implements ModInitializer {
    public static final String MOD_ID = "baconsmp";
    /**
     * UUIDs of players whose chat goes to their team only. The chat handler reads this set and
     * drops an entry once its player has no team.
     */
    public static final Set<UUID> teamChatToggles = new HashSet<>();

    /** Tracks UUIDs of active Gale Arrows for the block-clearing tick. */
    public static final Set<UUID> activeGaleArrows = new HashSet<>();

    /**
     * Set when the server has started and null before then, so handlers that use it, such as the
     * death and chat ones, check for null first.
     */
    public static MinecraftServer SERVER_INSTANCE;
    /**
     * Objective name used both to find the previous sidebar and to create the new one.
     */
    private static final String SIDEBAR_OBJ = "bacoon_sidebar";

    @Override
    public void onInitialize() {
        ServerLifecycleEvents.SERVER_STARTED.register(server -> SERVER_INSTANCE = server);

        ModBlocks.register();
        ModBlockEntities.register();
        ModItems.register();

        SpawnerDropHandler.register();
        CommandRegistrationCallback.EVENT.register(ModCommands::register);

        // ── Join ──────────────────────────────────────────────────────────────
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            BaconState state  = BaconState.getServerState(server);
            UUID uuid         = player.method_5667();
            // First join only: the UUID is recorded, the balance is set to 1000.0, and the welcome
            // goes to every online player unless server.method_3724() returns true.
            if (!state.joinedBefore.contains(uuid)) {
                state.joinedBefore.add(uuid);
                state.setMoney(uuid, 1000.0);
                state.method_80();
                if (!server.method_3724()) {
                    String msg = "§aWelcome §e" + player.method_5477().getString() + "§a to the Bacoon SMP!";
                    for (class_3222 p : server.method_3760().method_14571())
                        p.method_7353(class_2561.method_43470(msg), false);
                }
            }
            // Recorded on every join, the first one included; the disconnect handler and the
            // sidebar measure the current session from this time.
            state.joinTimes.put(uuid, System.currentTimeMillis());
        });

        // ── Disconnect ────────────────────────────────────────────────────────
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            BaconState state   = BaconState.getServerState(server);
            UUID uuid          = handler.field_14140.method_5667();
            // With no recorded join time, the default is now, so the session counts as 0 ticks.
            // Example: a 90-minute session is 5,400,000 ms, which is 108,000 ticks at 50 ms per
            // tick.
            long start         = state.joinTimes.getOrDefault(uuid, System.currentTimeMillis());
            long sessionTicks  = (System.currentTimeMillis() - start) / 50L;
            state.addPlaytime(uuid, sessionTicks);
            // The join time is dropped once the session has been added to the stored total, so
            // that session is not counted again.
            state.joinTimes.remove(uuid);
            state.method_80();
        });

        // ── Sidebar ───────────────────────────────────────────────────────────
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Redraws only when the counter from server.method_3780() is a multiple of 20; other
            // ticks return at once.
            if (server.method_3780() % 20 != 0) return;

            class_2995 scoreboard        = server.method_3845();
            List<class_3222> players = server.method_3760().method_14571();
            if (players.isEmpty()) return;

            BaconState state = BaconState.getServerState(server);

            // The whole objective is removed and created again on each redraw, so rows for players
            // who have left are not kept.
            class_266 old = scoreboard.method_1170(SIDEBAR_OBJ);
            if (old != null) scoreboard.method_1194(old);

            class_266 obj = scoreboard.method_1168(
                    SIDEBAR_OBJ, class_274.field_1468,
                    class_2561.method_43470("§6§lBACOON SMP"),
                    class_274.class_275.field_1472, true,
                    class_9020.field_47557
            );
            scoreboard.method_1158(class_8646.field_45157, obj);

            // Rows take falling scores, so the first row made has the highest score. With n
            // players there are 8n + 1 rows (two rules, seven per player and n - 1 spacers), so
            // scores run from 9n + 20 down to n + 20. Example: 2 players give 17 rows, scored 38
            // to 22.
            int score = players.size() * 9 + 20;

            row(scoreboard, obj, "§8§m──────────────", score--);

            for (int idx = 0; idx < players.size(); idx++) {
                class_3222 player = players.get(idx);
                UUID uuid        = player.method_5667();
                // The same session measure as the disconnect handler, so the shown playtime is the
                // stored total plus the live session.
                long sessionMs   = System.currentTimeMillis() - state.joinTimes.getOrDefault(uuid, System.currentTimeMillis());
                long totalTicks  = state.getPlaytime(uuid) + (sessionMs / 50L);
                double money     = state.getMoney(uuid);
                int kills        = state.getKills(uuid);
                int deaths       = state.getDeaths(uuid);
                int ping         = player.field_13987.method_52405();
                int bacon        = state.getBacon(uuid);
                String pt        = formatPlaytime(totalTicks);

                // Invisible §r prefix, repeated idx extra times, keeps each player's row names unique
                String pad = "§r" + "§r".repeat(idx);

                row(scoreboard, obj, "§e§l" + player.method_5477().getString(), score--);
                row(scoreboard, obj, pad + " §fBalance: §a$" + String.format("%.2f", money), score--);
                row(scoreboard, obj, pad + " §fBacon:   §6" + bacon,              score--);
                row(scoreboard, obj, pad + " §fPlaytime:§b "  + pt,                score--);
                row(scoreboard, obj, pad + " §fKills:   §c" + kills,               score--);
                row(scoreboard, obj, pad + " §fDeaths:  §7" + deaths,              score--);
                row(scoreboard, obj, pad + " §fPing:    §d" + ping + "ms",         score--);
                if (idx < players.size() - 1) {
                    // Spacer names differ by their number of spaces, one more for each player, so
                    // each spacer is its own row; none follows the last player.
                    row(scoreboard, obj, "§r" + " ".repeat(idx + 1), score--);
                }
            }

            // The trailing code keeps this rule's name apart from the top rule's, so the two stay
            // separate rows.
            row(scoreboard, obj, "§8§m──────────────§r", score--);
        });

        net.fabricmc.fabric.api.event.player.AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only hand field_5808 is handled, and every path returns class_1269.field_5811.
            if (hand != net.minecraft.class_1268.field_5808) return net.minecraft.class_1269.field_5811;

            // Effects apply only when world.method_8608() is false and a class_3222 attacks a
            // class_1309.
            if (!world.method_8608() && entity instanceof net.minecraft.class_1309 target) {
                if (player instanceof net.minecraft.class_3222 attacker) {
                    net.minecraft.class_1799 stack = attacker.method_5998(hand);
                    
                    if (stack.method_31574(ModItems.MAGMA_CINDERBLADE)) {
                        target.method_5639(10.0f); // set target on fire
                    } else if (stack.method_31574(ModItems.THUNDER_STRIKE_POLEARM) && attacker.field_6017 > 0.0 && !attacker.method_24828() && !attacker.method_6101() && !attacker.method_5799()) {
                        net.minecraft.class_1538 lightningEntity = net.minecraft.class_1299.field_6112.method_5883(world, net.minecraft.class_3730.field_16461);
                        if (lightningEntity != null) {
                            lightningEntity.method_5814(target.method_23317(), target.method_23318(), target.method_23321());
                            world.method_8649(lightningEntity);
                        }
                    }
                }
            }
            return net.minecraft.class_1269.field_5811;
        });


        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Only deaths of class_3222 entities are handled.
            if (!(entity instanceof class_3222 dead)) return;
            if (SERVER_INSTANCE == null) return;
            BaconState state = BaconState.getServerState(SERVER_INSTANCE);

            // Track death count for all players
            ModCommands.onPlayerDeath(dead);
            
            // Kill credit and the Bacon transfer need the source's method_5529() to be a
            // class_3222; other deaths only reach onPlayerDeath.
            if (damageSource.method_5529() instanceof class_3222 killer) {
                ModCommands.onPlayerKillPlayer(killer, dead);

                int victimBacon = state.getBacon(dead.method_5667());
                // A victim with no Bacon gives nothing and is not banned by this kill. Example: a
                // victim at 1 drops to 0, the killer gains 1, and the victim is banned; a victim
                // at 3 drops to 2 and stays.
                if (victimBacon > 0) {
                    int newBacon = victimBacon - 1;
                    state.setBacon(dead.method_5667(), newBacon);
                    state.setBacon(killer.method_5667(), state.getBacon(killer.method_5667()) + 1);
                    state.method_80();
                    if (newBacon <= 0) banPlayer(dead, killer.method_5477().getString());
                }

                // Magma Cinderblade kill effect
                if (killer.method_6047().method_31574(ModItems.MAGMA_CINDERBLADE)) {
                    killer.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5918, 200, 0, false, false));
                }
            }
        });

        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            // Always returns true, so damage is never blocked. The 30-tick effect is added only
            // when the source's method_5526 is a class_1665 whose method_5752 contains
            // "gale_arrow".
            if (source.method_5526() instanceof net.minecraft.class_1665 arrow) {
                if (arrow.method_5752().contains("gale_arrow")) {
                    entity.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5902, 30, 0, false, false));
                }
            }
            return true;
        });

        ServerTickEvents.END_WORLD_TICK.register(world -> {
            // Runs for each world on each tick; the iterator lets entries be removed while
            // looping.
            java.util.Iterator<java.util.UUID> it = activeGaleArrows.iterator();
            while (it.hasNext()) {
                java.util.UUID arrowId = it.next();
                // The lookup is made against the world being ticked. An arrow in another world is
                // left to that world's tick; an id is dropped only when no world holds it.
                net.minecraft.class_1297 entity = world.method_66347(arrowId);
                
                if (entity instanceof net.minecraft.class_1665 arrow && !arrow.method_31481()) {
                    // Once method_24828 is true for the arrow, it stops clearing blocks and leaves
                    // the set.
                    if (arrow.method_24828()) {
                        it.remove();
                        continue;
                    }
                    
                    net.minecraft.class_2338 pos = arrow.method_24515();
                    // Clear a 3x3x3 cube around the arrow
                    for (int x = -1; x <= 1; x++) {
                        for (int y = -1; y <= 1; y++) {
                            for (int z = -1; z <= 1; z++) {
                                net.minecraft.class_2338 targetPos = pos.method_10069(x, y, z);
                                net.minecraft.class_2680 targetState = world.method_8320(targetPos);
                                // A position is cleared only when method_26215 is false,
                                // method_26227().method_15769() is true and method_26214 gives a
                                // value that is not negative.
                                if (!targetState.method_26215() && targetState.method_26227().method_15769()) {
                                    float hardness = targetState.method_26214(world, targetPos);
                                    if (hardness >= 0.0f)
                                        world.method_8651(targetPos, false, arrow.method_24921());
                                }
                            }
                        }
                    }
                } else if (entity == null ? !inAnyWorld(world.method_8503(), arrowId) : entity.method_31481()) {
                    // The id is dropped when the entity is found with method_31481 true, or when
                    // no world of the server holds it.
                    it.remove();
                }
            }
        });

        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register((message, sender, params) -> {
            // Messages pass through unchanged unless the sender has team chat toggled and
            // SERVER_INSTANCE is set.
            if (teamChatToggles.contains(sender.method_5667()) && SERVER_INSTANCE != null) {
                BaconState state = BaconState.getServerState(SERVER_INSTANCE);
                BaconState.Team team = state.getPlayerTeam(sender.method_5667());
                if (team != null) {
                    team.broadcast(SERVER_INSTANCE, "§8[§bTeam§8] §7" + sender.method_5477().getString() + ": §f" + message.method_46291().getString());
                    // Returning false stops the normal chat message after it has been sent to the
                    // team.
                    return false;
                } else {
                    // A sender with no team loses the toggle, and this message goes to public chat
                    // as usual.
                    teamChatToggles.remove(sender.method_5667());
                }
            }
            return true;
        });
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private static void row(class_269 sb, class_266 obj, String name, int score) {
        // Sets the score of the row with this name; a second call with the same name overwrites
        // that row, which is why every row name built above must be unique.
        sb.method_55425(class_9015.method_55422(name), obj, true).method_55410(score);
    }

    /**
     * Turns ticks into the two largest units, at 20 ticks per second. Example: 108,000 ticks give
     * s = 5400, m = 90, h = 1 and d = 0, so the result is "1h 30m"; 50 ticks give "2s", because
     * integer division drops the remainder.
     */
    private static String formatPlaytime(long ticks) {
        long s = ticks / 20, m = s / 60, h = m / 60, d = h / 24;
        if (d > 0) return d + "d " + (h % 24) + "h";
        if (h > 0) return h + "h " + (m % 60) + "m";
        if (m > 0) return m + "m " + (s % 60) + "s";
        return s + "s";
    }

    /**
     * Checks every world of the server for an entity with the id, so an arrow that has moved to
     * another world keeps its entry.
     */
    private static boolean inAnyWorld(MinecraftServer server, UUID id) {
        for (net.minecraft.class_3218 world : server.method_3738())
            if (world.method_66347(id) != null) return true;
        return false;
    }

    /**
     * Runs a ban command as the server's command source, with the killer named in the reason, then
     * disconnects the player with a similar message. A CommandSyntaxException from the command is
     * ignored, and the disconnect happens either way.
     */
    private static void banPlayer(class_3222 player, String killerName) {
        if (SERVER_INSTANCE == null) return;
        String reason = "You ran out of Bacon! Killed by " + killerName + ".";
        try {
            SERVER_INSTANCE.method_3734().method_9235().execute(
                    "ban " + player.method_5477().getString() + " " + reason,
                    SERVER_INSTANCE.method_3739());
        } catch (CommandSyntaxException ignored) {}
        player.field_13987.method_52396(
                class_2561.method_43470("§4§lBANNED\n§r§cYou ran out of Bacon!\n§7Killed by: §e" + killerName)
        );
    }
}
