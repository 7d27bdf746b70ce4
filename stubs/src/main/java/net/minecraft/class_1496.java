// Stand-in for the game's horse: tame and its owner.
package net.minecraft;

import java.util.UUID;

public class class_1496 extends class_1429 {
    /**
     * Plain fields here, not the game's tracked data.
     */
    private boolean tame;
    private UUID owner;

    public class_1496(class_1937 world) {
        super(null, world);
    }

    public boolean method_6727() {
        return this.tame;
    }

    public void method_6766(boolean tame) {
        this.tame = tame;
    }

    public UUID method_6768() {
        return this.owner;
    }

    public void method_6732(UUID owner) {
        this.owner = owner;
    }
}
