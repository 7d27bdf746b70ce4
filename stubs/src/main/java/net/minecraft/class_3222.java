// Stand-in for the game's ServerPlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        this.field_13995 = server;
    }

    /**
     * No spectator camera case here, unlike the game's ServerPlayerEntity.
     */
    @Override
    public void method_7324(class_1297 target) {
        super.method_7324(target);
    }
}
