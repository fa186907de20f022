/*
 * Keeps the mod's saved world data: per-player values in one compound, the players seen before,
 * named teams and auction listings, plus join times held only in memory. getServerState asks the
 * server for the instance described by TYPE, whose supplier gives an empty state and whose codec
 * converts with the private constructor and toNbt. Per-player values sit in a compound per id that
 * player() creates on first use, so each getter returns its default (bacon starts at
 * STARTING_BACON) until something is written. Callers such as ModCommands edit the public
 * collections directly and then call method_80 to flag the state dirty.
 */
package com.example.baconsmp;

import java.util.*;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class BaconState extends class_18 {
    public static final int STARTING_BACON = 5;

    private static final class_10741<BaconState> TYPE = new class_10741<>(BaconMod.MOD_ID, BaconState::new,
            class_2487.field_25128.xmap(BaconState::new, BaconState::toNbt), null);

    public final Set<UUID> joinedBefore = new HashSet<>();
    // Join times only matter while the server runs, so they are not saved.
    public final Map<UUID, Long> joinTimes = new HashMap<>();
    /**
     * Order matters: each listing's index becomes its save key, so order survives a reload.
     */
    public final List<AuctionItem> auctionHouse = new ArrayList<>();
    public final Map<String, Team> teams = new HashMap<>();
    // Each player's balance, bacon, playtime, kills and deaths, under the player's id.
    private class_2487 players = new class_2487();

    public BaconState() {}

    private BaconState(class_2487 nbt) {
        players = nbt.method_68568("players");
        joinedBefore.addAll(readIds(nbt.method_68568("joinedBefore")));
        class_2487 savedTeams = nbt.method_68568("teams"), listings = nbt.method_68568("auctionHouse");
        for (String name : savedTeams.method_10541()) teams.put(name, new Team(name, readIds(savedTeams.method_68568(name))));
        // Reads keys 0, 1, 2 and so on, stopping at the first missing one, so saved listings must
        // have no gaps.
        for (int i = 0; listings.method_10545(String.valueOf(i)); i++) {
            class_2487 saved = listings.method_68568(String.valueOf(i));
            // Only item id, count (1 if absent) and custom name come back; any other stack data is
            // not saved.
            class_1799 stack = new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(saved.method_68564("item", ""))), saved.method_68083("count", 1));
            if (saved.method_10545("name")) stack.method_57379(class_9334.field_49631, class_2561.method_43470(saved.method_68564("name", "")));
            // The seller entry must be a valid id: UUID.fromString throws on anything else,
            // including the empty default.
            auctionHouse.add(new AuctionItem(stack, saved.method_68563("price", 0), UUID.fromString(saved.method_68564("seller", "")), saved.method_68564("sellerName", "")));
        }
    }

    // Sets of ids are saved as compounds keyed by id, and listings keyed by index.
    private class_2487 toNbt() {
        class_2487 nbt = new class_2487(), savedTeams = new class_2487(), listings = new class_2487();
        nbt.method_10566("players", players);
        nbt.method_10566("joinedBefore", writeIds(joinedBefore));
        teams.forEach((name, team) -> savedTeams.method_10566(name, writeIds(team.members())));
        nbt.method_10566("teams", savedTeams);
        for (AuctionItem listing : auctionHouse) {
            class_2487 saved = new class_2487();
            saved.method_10582("item", class_7923.field_41178.method_10221(listing.stack.method_7909()).toString());
            saved.method_10569("count", listing.stack.method_7947());
            class_2561 name = listing.stack.method_58694(class_9334.field_49631);
            // Only the name's plain string is kept, so it reloads as literal text without styling.
            if (name != null) saved.method_10582("name", name.getString());
            saved.method_10549("price", listing.price);
            saved.method_10582("seller", listing.seller.toString());
            saved.method_10582("sellerName", listing.sellerName);
            // The key is the number of listings already written, so three listings get keys 0, 1
            // and 2.
            listings.method_10566(String.valueOf(listings.method_10541().size()), saved);
        }
        nbt.method_10566("auctionHouse", listings);
        return nbt;
    }

    private static class_2487 writeIds(Set<UUID> ids) {
        class_2487 nbt = new class_2487();
        for (UUID id : ids) nbt.method_10569(id.toString(), 1);
        return nbt;
    }

    private static Set<UUID> readIds(class_2487 nbt) {
        Set<UUID> ids = new HashSet<>();
        for (String id : nbt.method_10541()) ids.add(UUID.fromString(id));
        return ids;
    }

    public static BaconState getServerState(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(TYPE);
    }

    private class_2487 player(UUID uuid) {
        // Creates an empty entry on first use, so even reading an unknown id adds it to players.
        if (!players.method_10545(uuid.toString())) players.method_10566(uuid.toString(), new class_2487());
        return players.method_68568(uuid.toString());
    }

    public double getMoney(UUID uuid) { return player(uuid).method_68563("money", 0); }
    public void setMoney(UUID uuid, double money) { player(uuid).method_10549("money", money); }
    public int getBacon(UUID uuid) { return player(uuid).method_68083("bacon", STARTING_BACON); }
    public void setBacon(UUID uuid, int bacon) { player(uuid).method_10569("bacon", bacon); }
    public long getPlaytime(UUID uuid) { return player(uuid).method_68080("playtime", 0); }
    /**
     * Adds to the stored total: 100 stored plus 20 ticks writes 120.
     */
    public void addPlaytime(UUID uuid, long ticks) { player(uuid).method_10544("playtime", getPlaytime(uuid) + ticks); }
    public int getKills(UUID uuid) { return player(uuid).method_68083("kills", 0); }
    /**
     * Of these setters only addKill and addDeath call method_80 themselves.
     */
    public void addKill(UUID uuid) { player(uuid).method_10569("kills", getKills(uuid) + 1); method_80(); }
    public int getDeaths(UUID uuid) { return player(uuid).method_68083("deaths", 0); }
    public void addDeath(UUID uuid) { player(uuid).method_10569("deaths", getDeaths(uuid) + 1); method_80(); }

    public Team getPlayerTeam(UUID uuid) {
        // First team whose members hold the id, or null; joinTeam refuses anyone already in a
        // team.
        for (Team team : teams.values()) if (team.members().contains(uuid)) return team;
        return null;
    }

    public record Team(String name, Set<UUID> members) {
        public void broadcast(MinecraftServer server, String message) {
            for (UUID uuid : members) {
                class_3222 member = server.method_3760().method_14602(uuid);
                // Ids the player list returns null for are skipped.
                if (member != null) member.method_7353(class_2561.method_43470(message), false);
            }
        }
    }

    public static class AuctionItem {
        public final class_1799 stack;
        public final double price;
        public final UUID seller;
        public final String sellerName;

        public AuctionItem(class_1799 stack, double price, UUID seller, String sellerName) {
            this.stack = stack;
            this.price = price;
            this.seller = seller;
            this.sellerName = sellerName;
        }
    }
}
