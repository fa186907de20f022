// Stand-in for ServerCommandSource.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * method_9207 returns the stored player even when null, while Minecraft throws a
 * CommandSyntaxException when the source is not a player.
 */
public record class_2168(MinecraftServer method_9211, class_3222 method_9207) {}
