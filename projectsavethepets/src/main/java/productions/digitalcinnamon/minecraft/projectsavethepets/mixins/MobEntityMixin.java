/*
 * Lets a player strip their own ownership from an entity by interacting with it while holding a
 * class_1820 item and while player.method_5715() is true. The hook runs inside interact just
 * before interactMob is invoked. On success it replaces the interaction result, so interactMob is
 * skipped.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets.mixins;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1820;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import productions.digitalcinnamon.minecraft.projectsavethepets.ProjectSaveThePets;

@Mixin(class_1308.class)
final class MobEntityMixin {
    @Inject(
            method = "interact",
            at = @At(
                    target = "Lnet/minecraft/entity/mob/MobEntity;interactMob(Lnet/minecraft/entity/player/PlayerEntity;Lnet/minecraft/util/Hand;)Lnet/minecraft/util/ActionResult;",
                    value = "INVOKE"
            ),
            cancellable = true
    )
    private void removeEntityOwnership(final class_1657 player, final class_1268 hand, CallbackInfoReturnable<class_1269> callbackInfoReturnable) {
        // Does nothing while the player's world reports method_8608() as true.
        if (player.field_6002.method_8608()) return;

        class_1297 entity = ((class_1297) (Object) this);
        class_1799 itemStack = player.method_5998(hand);

        // Both conditions are required; with any other item, or with method_5715() false,
        // interaction continues unchanged.
        if (!(itemStack.method_7909() instanceof class_1820) || !player.method_5715()) return;

        // On success, plays a sound at the entity, calls method_7956 with amount 1 and a callback
        // that passes the hand to method_20236, and sets field_5812. Setting the value cancels the
        // rest of interact; on failure normal interaction continues.
        if (ProjectSaveThePets.removeOwnership(player, entity)) {
            player.field_6002.method_8449(null, entity, class_3417.field_14975, class_3419.field_15248, 1.0F, 1.0F);
            itemStack.method_7956(1, player, it -> it.method_20236(hand));

            callbackInfoReturnable.setReturnValue(class_1269.field_5812);
        }
    }
}
