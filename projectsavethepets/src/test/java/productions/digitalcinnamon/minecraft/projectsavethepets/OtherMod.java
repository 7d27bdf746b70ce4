/*
 * Answers true from both hooks only for an entity whose UUID is MARKED. That makes allowDamage
 * return false before any owner check, and makes removeOwnership return true without changing the
 * entity. Any other entity gets false from both hooks, so the built-in rules decide.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

import productions.digitalcinnamon.minecraft.projectsavethepets.apis.FriendlyFireBlockerApi;
import productions.digitalcinnamon.minecraft.projectsavethepets.apis.OwnershipRemoverApi;

/**
 * Another mod's implementations of both extension points, acting on one marked entity only.
 */
public final class OtherMod implements FriendlyFireBlockerApi, OwnershipRemoverApi {
    static final UUID MARKED = new UUID(0, 42);

    @Override
    public boolean shouldBlockDamage(class_1657 attacker, class_1297 target) {
        return MARKED.equals(target.method_5667());
    }

    @Override
    public boolean removeEntityOwnership(class_1657 player, class_1297 entity) {
        return MARKED.equals(entity.method_5667());
    }
}
