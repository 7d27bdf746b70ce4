/*
 * Checks the client-side behaviour against one client built once before all tests. The checks
 * cover the registered allow-damage key binding and its entries in en_us.json, whether a
 * client-side attack on the owner's pet changes its health, and that the player cache stays unset
 * without a dedicated server start. The tests share the class_310 from startClient and the key
 * binding's state set by method_23481, so j10 sets that state back to false before it ends.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.UUID;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_636;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import productions.digitalcinnamon.minecraft.projectsavethepets.implementations.ClientModInitializerImplementation;

class ClientSideTest {
    /**
     * Static and run once before any test, so every test works with the same client instance.
     */
    @BeforeAll
    static void startClient() {
        new class_310();
    }

    @Test
    void j2ClientStartRegistersTheAllowDamageKeyBinding() throws IOException {
        class_304 allowDamage = ClientModInitializerImplementation.getAllowDamageKeyBinding();
        assertEquals(340, KeyBindingHelper.getBoundKeyOf(allowDamage).method_1444());
        assertEquals("key.projectsavethepets.allowdamage", allowDamage.method_1431());
        assertEquals("key.category.projectsavethepets", allowDamage.method_1423());
        // Both the key's name and its category must appear in the language file, so renaming
        // either in code without updating en_us.json fails here; a missing file makes
        // getResourceAsStream return null and the test fails with a NullPointerException.
        String lang = new String(this.getClass().getResourceAsStream("/assets/projectsavethepets/lang/en_us.json").readAllBytes());
        assertTrue(lang.contains(allowDamage.method_1431()) && lang.contains(allowDamage.method_1423()));
    }

    @Test
    void j10OwnersAttackIsCancelledOnTheClientUnlessAllowDamageIsDown() {
        class_1937 world = new class_1937(true, null);
        class_1657 owner = new class_1657(world, new GameProfile(UUID.randomUUID(), "Owner"));
        class_1657 stranger = new class_1657(world, new GameProfile(UUID.randomUUID(), "Stranger"));
        class_1321 pet = new class_1321(world);
        pet.method_6173(true);
        pet.method_6174(owner.method_5667());
        class_636 interactionManager = new class_636();
        interactionManager.method_2918(owner, pet);
        // 20.0F after the standing owner's attack shows that attack removed nothing; the final
        // 17.0F means the remaining three attacks together took 3.0F.
        assertEquals(20.0F, pet.method_6032());
        owner.method_5660(true);
        interactionManager.method_2918(owner, pet);
        // Sneaking is turned off before the key state is set, so the next attack tests the key
        // binding on its own.
        owner.method_5660(false);
        ClientModInitializerImplementation.getAllowDamageKeyBinding().method_23481(true);
        interactionManager.method_2918(owner, pet);
        // Cleared before the stranger attacks, so the stranger's hit gets no help from it and the
        // state doesn't leak into other tests.
        ClientModInitializerImplementation.getAllowDamageKeyBinding().method_23481(false);
        interactionManager.method_2918(stranger, pet);
        assertEquals(17.0F, pet.method_6032());
    }

    @Test
    void j4PlayerCacheIsUnsetWithoutADedicatedServerStart() {
        // Passes only while no setPlayerCache call in this JVM has stored a cache, because
        // getPlayerCache throws NullPointerException while the cache is null.
        assertThrows(NullPointerException.class, ProjectSaveThePets::getPlayerCache);
    }
}
