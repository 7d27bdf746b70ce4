// Stand-in for the game's DamageSource: who attacked.
package net.minecraft;

public class class_1282 {
    /**
     * Keeps only the attacker, with no type name.
     */
    private final class_1297 attacker;

    public class_1282(class_1297 attacker) {
        this.attacker = attacker;
    }

    public static class_1282 method_5532(class_1657 player) {
        return new class_1282(player);
    }

    public class_1297 method_5529() {
        return this.attacker;
    }
}
