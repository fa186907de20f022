// Stand-in for Fabric Loader and the dedicated server: loads the mod, then runs the console of the README.
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.event.player.*;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;
import static com.mojang.brigadier.arguments.StringArgumentType.*;

public class Main {
    private static final MinecraftServer server = new MinecraftServer();
    private static final Set<String> banned = new HashSet<>();

    public static void print(String line) { System.out.println(line.replaceAll("§.", "")); }

    public static void main(String[] args) throws Exception {
        Class.forName(class_1802.class.getName()); // Minecraft's bootstrap, before any mod
        String modJson = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Takes the main entrypoint class names from fabric.mod.json by regex and calls each,
        // where Fabric Loader parses the JSON fully and also runs other kinds of entrypoints.
        for (String entrypoint : modJson.replaceAll("(?s).*\"main\"\\s*:\\s*\\[([^]]*)].*", "$1").split(","))
            ((ModInitializer) Class.forName(entrypoint.replaceAll("[\"\\s]", "")).getConstructor().newInstance()).onInitialize();

        var dispatcher = server.commandManager.method_9235();
        dispatcher.register(class_2170.method_9247("ban").then(class_2170.method_9244("args", greedyString()).executes(ctx -> {
            print("Banned " + getString(ctx, "args"));
            return banned.add(getString(ctx, "args").split(" ")[0]) ? 1 : 0;
        })));
        dispatcher.register(class_2170.method_9247("gamemode").then(class_2170.method_9244("mode", word()).executes(ctx -> {
            ctx.getSource().method_9207().creative = getString(ctx, "mode").equals("creative");
            return 1;
        })));
        // Passes null registry access, where Fabric gives a real CommandRegistryAccess.
        for (var callback : CommandRegistrationCallback.EVENT.listeners) callback.register(dispatcher, null, class_2170.class_5364.field_25420);
        for (var listener : ServerLifecycleEvents.SERVER_STARTED.listeners) listener.accept(server);

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.equals("stop"); )
            if (!line.isBlank() && !line.startsWith("#")) {
                print("> " + line);
                run(line.split(" "));
            }
        for (class_3222 player : List.copyOf(server.playerManager)) leave(player);
        server.overworld.method_17983().method_125();
    }

    private static void run(String[] words) throws InterruptedException {
        switch (words[0]) {
            case "join" -> {
                if (banned.contains(words[1])) { print(words[1] + " is banned from this server"); return; }
                class_3222 player = new class_3222(words[1]);
                player.method_5814(0, 64, 0);
                server.playerManager.add(player);
                for (var listener : ServerPlayConnectionEvents.JOIN.listeners) listener.onPlayReady(player.field_13987, null, server);
            }
            case "leave" -> leave(player(words[1]));
            case "give" -> player(words[1]).method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(words[2])), words.length > 3 ? Integer.parseInt(words[3]) : 1));
            case "tp" -> player(words[1]).method_5814(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            case "setblock" -> server.overworld.blocks.put(pos(words, 1), class_2246.ALL.stream().filter(block -> words[4].equals("minecraft:" + block.name())).findFirst().orElseThrow().state());
            case "tick" -> { for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) tick(); }
            case "sidebar" -> {
                if (server.scoreboard.sidebar == null) return;
                print(server.scoreboard.sidebar.title().getString());
                server.scoreboard.sidebar.scores().entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).forEach(row -> print(row.getKey()));
            }
            default -> act(player(words[0]), words);
        }
    }

    private static void act(class_3222 player, String[] words) {
        String text = String.join(" ", Arrays.copyOfRange(words, 2, words.length));
        switch (words[1]) {
            case "says" -> {
                for (var listener : ServerMessageEvents.ALLOW_CHAT_MESSAGE.listeners)
                    if (!listener.allowChatMessage(new class_7471(class_2561.method_43470(text)), player, null)) return;
                for (class_3222 other : server.playerManager) other.method_7353(class_2561.method_43470("<" + player.name + "> " + text), false);
            }
            case "clicks" -> { if (player.screen != null) player.screen.method_7593(Integer.parseInt(words[2]), 0, class_1713.field_7790, player); }
            case "hits" -> {
                player.onGround = !text.endsWith("falling");
                player.field_6017 = player.onGround ? 0 : 1.5;
                class_3222 target = player(words[2]);
                // The callback's result is ignored, so damage follows even when a listener returns
                // FAIL, which in Fabric cancels the attack.
                for (var callback : AttackEntityCallback.EVENT.listeners) callback.interact(player, server.overworld, class_1268.field_5808, target, null);
                damage(target, new class_1282(player, player));
                player.onGround = true;
            }
            case "kills" -> die(player(words[2]), new class_1282(player, player));
            case "dies" -> die(player, new class_1282(null, null));
            case "shoots" -> server.overworld.method_8649(((class_1744) player.method_6047().method_7909()).method_7702(server.overworld, player.method_6047(), player, player.method_6047()));
            case "breaks" -> {
                class_2338 pos = pos(words, 2);
                class_2680 state = server.overworld.method_8320(pos);
                server.overworld.blocks.remove(pos);
                // Only the AFTER event fires, with a null block entity; BEFORE and CANCELED
                // listeners are never called as Fabric would.
                for (var listener : PlayerBlockBreakEvents.AFTER.listeners) listener.afterBlockBreak(server.overworld, player, pos, state, null);
            }
            default -> {
                try {
                    server.commandManager.method_9235().execute((words[1].substring(1) + " " + text).trim(), new class_2168(server, player));
                } catch (CommandSyntaxException e) {
                    player.method_7353(class_2561.method_43470(e.getMessage()), false);
                }
            }
        }
    }

    public static void leave(class_3222 player) {
        if (server.playerManager.remove(player))
            for (var listener : ServerPlayConnectionEvents.DISCONNECT.listeners) listener.accept(player.field_13987, server);
    }

    /**
     * Only asks ALLOW_DAMAGE listeners; no health is lost.
     */
    private static void damage(class_1309 target, class_1282 source) {
        for (var listener : ServerLivingEntityEvents.ALLOW_DAMAGE.listeners) if (!listener.allowDamage(target, source, 1)) return;
    }

    /**
     * Only fires AFTER_DEATH; ALLOW_DEATH listeners are never asked.
     */
    private static void die(class_3222 victim, class_1282 source) {
        for (var listener : ServerLivingEntityEvents.AFTER_DEATH.listeners) listener.accept(victim, source);
    }

    private static void tick() throws InterruptedException {
        // Sleeps a fixed 50 ms, not counting how long the tick itself takes as a real server does.
        Thread.sleep(50); // 20 ticks a second
        server.ticks++;
        for (class_3218 world : server.method_3738()) {
            for (class_1297 entity : List.copyOf(world.entities)) if (entity instanceof class_1665 arrow && !arrow.onGround) fly(world, arrow);
            for (var listener : ServerTickEvents.END_WORLD_TICK.listeners) listener.accept(world);
        }
        for (var listener : ServerTickEvents.END_SERVER_TICK.listeners) listener.accept(server);
    }

    // An arrow flies a block east a tick, into a player or stuck in a block.
    private static void fly(class_3218 world, class_1665 arrow) {
        class_2338 next = arrow.method_24515().method_10069(1, 0, 0);
        for (class_3222 player : server.playerManager)
            if (world == server.overworld && player.method_24515().equals(next)) {
                damage(player, new class_1282(arrow, arrow.method_24921()));
                arrow.removed = world.entities.remove(arrow);
                return;
            }
        arrow.method_5814(next.x(), next.y(), next.z());
        arrow.onGround = !world.method_8320(next).method_26215();
    }

    private static class_3222 player(String name) {
        return server.playerManager.stream().filter(player -> player.name.equals(name)).findFirst().orElseThrow();
    }

    private static class_2338 pos(String[] words, int from) {
        return new class_2338(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }
}
