// Stand-in for the game's Entity: a UUID, a world, sneaking, a data tracker, a team and damage.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public class_1937 field_6002;
    public final class_2945 field_6011 = new class_2945();
    private UUID uuid = UUID.randomUUID();
    private boolean sneaking;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.field_6002 = world;
    }

    public UUID method_5667() {
        return this.uuid;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public String method_5820() {
        return this.uuid.toString();
    }

    public class_1937 method_5770() {
        return this.field_6002;
    }

    public boolean method_5715() {
        return this.sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /**
     * The world's team that lists this entity's name.
     */
    public class_270 method_5781() {
        return this.field_6002.teams.stream().filter(team -> team.method_1204().contains(this.method_5820())).findFirst().orElse(null);
    }

    public boolean method_5679(class_1282 source) {
        return false;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return !this.method_5679(source);
    }
}
