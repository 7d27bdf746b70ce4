// A short example that plays the host's part: it starts the stand-in game with the mod as the game's loader would, and
// prints what the game reports. Server side by default; "client" starts the client.
package example;

import com.mojang.authlib.GameProfile;

import java.util.Optional;
import java.util.UUID;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1321;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.class_4019;
import net.minecraft.class_636;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import productions.digitalcinnamon.minecraft.projectsavethepets.ProjectSaveThePets;
import productions.digitalcinnamon.minecraft.projectsavethepets.implementations.ClientModInitializerImplementation;

/**
 * Runs one of two scenarios and only prints what the game reports, so nothing here fails when a
 * rule breaks; ClientSideTest and ServerSideTest assert the same steps.
 */
public final class Example {
    public static void main(String[] args) {
        // Only an exact, case-sensitive "client" as the first argument picks this path; no
        // arguments, or any other word such as "Client", fall through to the server path.
        if (args.length > 0 && args[0].equals("client")) {
            // Built before getAllowDamageKeyBinding is read, the same order ClientSideTest keeps
            // by building it in @BeforeAll.
            new class_310();
            class_304 key = ClientModInitializerImplementation.getAllowDamageKeyBinding();
            System.out.println("Client started; " + key.method_1431() + " on key code " + KeyBindingHelper.getBoundKeyOf(key).method_1444());
            class_1937 world = new class_1937(true, null);
            class_1657 owner = new class_1657(world, new GameProfile(UUID.randomUUID(), "Owner"));
            world.method_8649(owner);
            class_1321 pet = pet(world, owner);
            // The two attacks differ only in the method_5660(true) call between them, and a fresh
            // class_636 is made for each, so the two printed health values compare standing with
            // sneaking.
            new class_636().method_2918(owner, pet);
            System.out.println("Owner attacks the pet standing: pet health " + pet.method_6032());
            owner.method_5660(true);
            new class_636().method_2918(owner, pet);
            System.out.println("Owner attacks the pet sneaking: pet health " + pet.method_6032());
            // Returning here keeps the client path from calling Main.main or building any server
            // objects.
            return;
        }
        // Main.main runs with the arguments unchanged before any server object is built, the same
        // order as ServerSideTest's @BeforeAll.
        Main.main(args);
        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218(server);
        class_3222 owner = new class_3222(server, world, new GameProfile(UUID.randomUUID(), "Owner"));
        class_3222 stranger = new class_3222(server, world, new GameProfile(UUID.randomUUID(), "Stranger"));
        world.method_8649(owner);
        world.method_8649(stranger);
        // Printed after both players are added to the world; ServerSideTest expects the Stranger
        // entry to be present by this point, next to any names read from usercache.json.
        System.out.println("Server started; joined: " + ProjectSaveThePets.UUID_TO_PLAYER.values());
        class_1321 pet = pet(world, owner);
        class_1496 horse = new class_1496(world);
        horse.method_6766(true);
        horse.method_6732(owner.method_5667());
        class_4019 fox = new class_4019(world);
        // Only field_17952 is set here, so the fox's other slot stays empty; getFoxOwner reads an
        // empty slot as null, and allowDamage treats null as unowned.
        fox.field_6011.method_12778(class_4019.field_17952, Optional.of(owner.method_5667()));
        // PvP is switched off and then on around two otherwise identical stranger hits, so the
        // change between the two printed values comes from that setting alone.
        server.method_3815(false);
        stranger.method_7324(pet);
        System.out.println("PvP off, Stranger hits the pet: health " + pet.method_6032());
        server.method_3815(true);
        stranger.method_7324(pet);
        System.out.println("PvP on, Stranger hits the pet: health " + pet.method_6032());
        // allowDamage refuses any attacker whose UUID equals the owner's, whatever the PvP
        // setting, so ServerSideTest expects neither of these owner hits to lower health.
        owner.method_7324(pet);
        owner.method_7324(fox);
        System.out.println("Owner hits the pet and the fox that trusts him: health " + pet.method_6032() + ", " + fox.method_6032());
        class_1676 arrow = new class_1676(world);
        // The shooter is set with method_7432 before the hit, as in ServerSideTest's shoot(),
        // where a player's arrow follows the same rule as a melee hit.
        arrow.method_7432(stranger);
        arrow.method_7488(new class_3966(horse));
        System.out.println("PvP on, Stranger's arrow hits the horse: health " + horse.method_6032());
        // Shears go into the main hand and the owner sneaks before both uses below;
        // removeOwnership releases the pet only for the UUID from method_6139 and the horse only
        // for the UUID from method_6768, so the printed owners show whether each release happened.
        owner.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8868));
        owner.method_5660(true);
        System.out.println("Owner shears the pet sneaking: " + pet.method_5688(owner, class_1268.field_5808) + ", owner " + pet.method_6139());
        System.out.println("Owner shears the horse sneaking: " + horse.method_5688(owner, class_1268.field_5808) + ", owner " + horse.method_6768());
        // getPlayerCache throws until setPlayerCache has stored a cache, so this depends on the
        // server start above; the name found by UUID is then looked up again by name, and the
        // round trip should print the stranger's UUID.
        String name = ProjectSaveThePets.getPlayerCache().getPlayer(stranger.method_5667()).getName();
        System.out.println("Player cache: " + stranger.method_5667() + " is " + name + ", " + name + " is " + ProjectSaveThePets.getPlayerCache().getPlayer(name).getId());
    }

    /**
     * The owner's UUID passed to method_6174 is what removeOwnership and allowDamage later read
     * back through method_6139, so it decides who counts as this pet's owner.
     */
    private static class_1321 pet(class_1937 world, class_1657 owner) {
        class_1321 pet = new class_1321(world);
        pet.method_6173(true);
        pet.method_6174(owner.method_5667());
        return pet;
    }
}
