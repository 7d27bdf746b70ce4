// Stand-in for the game's World: client or server side, its server, its entities and its scoreboard's teams.
// Sounds are not played here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_270> teams = new ArrayList<>();
    private final MinecraftServer server;
    private final List<class_1297> entities = new ArrayList<>();

    public class_1937(boolean isClient, MinecraftServer server) {
        this.field_9236 = isClient;
        this.server = server;
    }

    public boolean method_8608() {
        return this.field_9236;
    }

    public MinecraftServer method_8503() {
        return this.server;
    }

    public boolean method_8649(class_1297 entity) {
        return this.entities.add(entity);
    }

    /**
     * Looks only through entities passed to method_8649, while the game's World searches its list
     * of players.
     */
    public class_1657 method_18470(UUID uuid) {
        for (class_1297 entity : this.entities) {
            if (entity instanceof class_1657 player && player.method_5667().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public void method_8449(class_1657 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) {
    }
}
