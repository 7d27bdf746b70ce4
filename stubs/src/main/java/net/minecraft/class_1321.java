// Stand-in for the game's TameableEntity (a wolf or a cat): tamed, its owner and sitting.
package net.minecraft;

import java.util.UUID;

public class class_1321 extends class_1429 {
    /**
     * These are plain fields here; the game keeps tamed, sitting and owner in its data tracker.
     */
    private boolean tamed;
    private boolean sitting;
    private UUID owner;

    public class_1321(class_1937 world) {
        super(null, world);
    }

    public boolean method_6181() {
        return this.tamed;
    }

    public void method_6173(boolean tamed) {
        this.tamed = tamed;
    }

    public UUID method_6139() {
        return this.owner;
    }

    public void method_6174(UUID owner) {
        this.owner = owner;
    }

    public class_1309 method_6177() {
        return this.owner == null ? null : this.field_6002.method_18470(this.owner);
    }

    public boolean method_24345() {
        return this.sitting;
    }

    public void method_24346(boolean sitting) {
        this.sitting = sitting;
    }
}
