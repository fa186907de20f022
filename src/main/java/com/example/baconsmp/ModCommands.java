/*
 * Registers the /ah, /teams and /teamchat commands and carries them out for the calling player.
 * Selling and team changes fetch the shared BaconState from the command's server, edit its
 * collections and call method_80 after each change, and answers go to the player through reply.
 * Team chat is only a per-player toggle kept in BaconMod.teamChatToggles. Two hooks add a death or
 * a kill to a player's stored counts through BaconMod.SERVER_INSTANCE.
 */
package com.example.baconsmp;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashSet;
import java.util.UUID;

import net.minecraft.*;

public class ModCommands {
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        // /ah alone opens the auction view; /ah sell needs a price of 0 or more, so free listings
        // are allowed.
        dispatcher.register(class_2170.method_9247("ah").executes(ctx -> { AhManager.openAh(ctx.getSource().method_9207()); return 1; })
                .then(class_2170.method_9247("sell").then(class_2170.method_9244("price", DoubleArgumentType.doubleArg(0)).executes(ModCommands::sell))));
        dispatcher.register(class_2170.method_9247("teams")
                .then(class_2170.method_9247("create").then(class_2170.method_9244("name", StringArgumentType.word()).executes(ctx -> joinTeam(ctx, true))))
                .then(class_2170.method_9247("join").then(class_2170.method_9244("name", StringArgumentType.word()).executes(ctx -> joinTeam(ctx, false))))
                .then(class_2170.method_9247("leave").executes(ModCommands::leaveTeam)));
        dispatcher.register(class_2170.method_9247("teamchat").executes(ctx -> {
            UUID uuid = ctx.getSource().method_9207().method_5667();
            // If the id was present, remove returns true and && stops, giving false (disabled); if
            // absent, add runs and returns true (enabled).
            boolean enabled = !BaconMod.teamChatToggles.remove(uuid) && BaconMod.teamChatToggles.add(uuid);
            return reply(ctx, "§eTeam chat " + (enabled ? "§aenabled" : "§cdisabled") + "§e.");
        }));
    }

    private static int sell(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 player = ctx.getSource().method_9207();
        class_1799 stack = player.method_6047();
        double price = DoubleArgumentType.getDouble(ctx, "price");
        if (stack.method_7960()) return reply(ctx, "§cHold the item you want to sell in your main hand!");

        BaconState state = BaconState.getServerState(ctx.getSource().method_9211());
        state.auctionHouse.add(new BaconState.AuctionItem(stack, price, player.method_5667(), player.method_5477().getString()));
        // Clearing the main hand keeps the item from staying with the player as well as being
        // listed.
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        state.method_80();
        // Two decimals: a price of 3.5 shows as $3.50.
        return reply(ctx, "§aListed §e" + stack.method_7964().getString() + " §afor §e$" + String.format("%.2f", price) + "§a!");
    }

    // With create, the team is made first.
    private static int joinTeam(CommandContext<class_2168> ctx, boolean create) throws CommandSyntaxException {
        UUID uuid = ctx.getSource().method_9207().method_5667();
        String name = StringArgumentType.getString(ctx, "name");
        BaconState state = BaconState.getServerState(ctx.getSource().method_9211());
        BaconState.Team team = state.teams.get(name);
        // Checks run in this order, so a player in team A who tries to create B is told they are
        // already in a team, whether or not B exists.
        if (state.getPlayerTeam(uuid) != null) return reply(ctx, "§cYou are already in a team!");
        if (create && team != null) return reply(ctx, "§cTeam §e" + name + "§c already exists!");
        if (!create && team == null) return reply(ctx, "§cThere is no team §e" + name + "§c!");

        // Assigning inside put lets the join step below add the creator to the new team.
        if (create) state.teams.put(name, team = new BaconState.Team(name, new HashSet<>()));
        team.members().add(uuid);
        state.method_80();
        return reply(ctx, (create ? "§aCreated team §e" : "§aJoined team §e") + name + "§a!");
    }

    private static int leaveTeam(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        UUID uuid = ctx.getSource().method_9207().method_5667();
        BaconState state = BaconState.getServerState(ctx.getSource().method_9211());
        BaconState.Team team = state.getPlayerTeam(uuid);
        if (team == null) return reply(ctx, "§cYou are not in a team!");

        team.members().remove(uuid);
        // A team that nobody is left in is deleted, which frees its name.
        if (team.members().isEmpty()) state.teams.remove(team.name());
        state.method_80();
        return reply(ctx, "§aLeft team §e" + team.name() + "§a.");
    }

    public static void onPlayerDeath(class_3222 dead) {
        BaconState.getServerState(BaconMod.SERVER_INSTANCE).addDeath(dead.method_5667());
    }

    /**
     * Only the killer's count changes; victim is not used.
     */
    public static void onPlayerKillPlayer(class_3222 killer, class_3222 victim) {
        BaconState.getServerState(BaconMod.SERVER_INSTANCE).addKill(killer.method_5667());
    }

    /**
     * Returns 1 on every path, so refused commands also report one success.
     */
    private static int reply(CommandContext<class_2168> ctx, String message) throws CommandSyntaxException {
        ctx.getSource().method_9207().method_7353(class_2561.method_43470(message), false);
        return 1;
    }
}
