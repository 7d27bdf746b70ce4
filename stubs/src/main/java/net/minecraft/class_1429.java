// Stand-in for the game's AnimalEntity.
package net.minecraft;

public class class_1429 extends class_1296 {
    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Breeding food is not handled here, unlike the game's AnimalEntity.
        return super.method_5992(player, hand);
    }
}
