// Stand-in for the game's ProjectileEntity: an owner, and a collision that hurts the entity it hits.
package net.minecraft;

public class class_1676 extends class_1297 {
    private class_1297 owner;

    public class_1676(class_1937 world) {
        super(null, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    public class_1297 method_24921() {
        return this.owner;
    }

    public void method_7488(class_239 hitResult) {
        if (hitResult.method_17783() == class_239.class_240.field_1331) {
            ((class_3966) hitResult).method_17782().method_5643(new class_1282(this.owner), 2.0F);
        }
    }
}
