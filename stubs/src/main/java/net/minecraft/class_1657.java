// Stand-in for the game's PlayerEntity: a profile, and a melee attack.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    private final GameProfile profile;

    public class_1657(class_1937 world, GameProfile profile) {
        super(null, world);
        this.profile = profile;
        this.method_5826(profile.getId());
    }

    @Override
    public String method_5820() {
        return this.profile.getName();
    }

    public void method_7324(class_1297 target) {
        target.method_5643(class_1282.method_5532(this), 1.0F);
    }
}
