// Stand-in for the game's LivingEntity: health and the items in its hands.
package net.minecraft;

public class class_1309 extends class_1297 {
    private final class_1799[] hands = {new class_1799(null), new class_1799(null)};
    private float health = 20.0F;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1799 method_5998(class_1268 hand) {
        return this.hands[hand.ordinal()];
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        this.hands[hand.ordinal()] = stack;
    }

    /**
     * Shows a tool breaking; nothing is rendered here.
     */
    public void method_20236(class_1268 hand) {
    }

    public float method_6032() {
        return this.health;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!super.method_5643(source, amount)) {
            return false;
        }
        this.health -= amount;
        return true;
    }
}
