package productions.digitalcinnamon.minecraft.projectsavethepets.mixins;

import net.minecraft.class_1275;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2165;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import productions.digitalcinnamon.minecraft.projectsavethepets.ProjectSaveThePets;

@Mixin(class_1297.class)
public abstract class EntityMixin implements class_1275, class_2165 {

    /**
     * Modify {@code isInvulnerableTo}, so a tamed pet takes no damage from players when the attacker is its owner,
     * a teammate of its owner, or when PvP is disabled on the server.
     *
     * @param source The source of the damage.
     * @param ci CallbackInfo that will be set to true when the pet should not take damage.
     */
    @Inject(method = "isInvulnerableTo", at = @At("HEAD"), cancellable = true)
    public void isInvulnerableTo(class_1282 source, CallbackInfoReturnable<Boolean> ci) {
        // Injected into every class_1297, so anything that is not class_1321 keeps the original
        // result.
        if (!((Object) this instanceof class_1321)) {
            return;
        }

        class_1321 pet = (class_1321) ((Object) this);
        // May be null; the instanceof check below is false for null, so such sources are left
        // alone.
        class_1297 attacker = source.method_5529();
        class_1937 world = pet.method_5770();

        // Only ever sets true; every case not matched below falls through to the original check.
        if (!world.method_8608() && pet.method_6139() != null && attacker instanceof class_1657) {
            if (attacker.equals(pet.method_6177())) {
                ci.setReturnValue(true);
            } else if (attacker.method_5781() != null && !attacker.method_5781().method_1205() &&
                    ProjectSaveThePets.isTeammate(attacker.method_5781(), attacker.method_5667(), pet.method_6139())) {
                ci.setReturnValue(true);
            } else if (!world.method_8503().method_3852()) {
                ci.setReturnValue(true);
            }
        }
    }
}
