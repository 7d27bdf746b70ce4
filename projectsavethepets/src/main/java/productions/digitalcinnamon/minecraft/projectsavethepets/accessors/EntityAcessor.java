/*
 * Mixin accessor that exposes the private dataTracker field of class_1297, which
 * ProjectSaveThePets uses to read and write fox owner slots.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets.accessors;

import net.minecraft.class_1297;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1297.class)
public interface EntityAcessor {
    @Accessor(value = "dataTracker")
    class_2945 getDataTracker();
}
