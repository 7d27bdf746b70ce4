/*
 * Exposes the static OWNER and OTHER_TRUSTED tracked-data keys of class_4019 for the fox checks in
 * ProjectSaveThePets.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets.accessors;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_2940;
import net.minecraft.class_4019;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4019.class)
public interface FoxEntityAccessor {
    @Accessor(value = "OWNER")
    static class_2940<Optional<UUID>> getOwner() {
        // Mixin replaces this body when the accessor is applied; the throw runs only if it was
        // not.
        throw new AssertionError();
    }

    @Accessor(value = "OTHER_TRUSTED")
    static class_2940<Optional<UUID>> getOtherTrusted() {
        throw new AssertionError();
    }
}
