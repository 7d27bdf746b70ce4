/*
 * Checks the server-side rules on a dedicated server started once per JVM, after usercache.json
 * and the mod's user-cache.json are written so that name lookups have known entries. JUnit makes a
 * new instance for each test, so each test gets its own server, world, owner and stranger from the
 * instance fields. pet(), horse() and fox() build animals owned by that owner unless told
 * otherwise. hit(), shoot() and hurts() turn one attack into a health drop or a boolean, which the
 * tests compare with the ownership and PvP rules of ProjectSaveThePets.
 */
package productions.digitalcinnamon.minecraft.projectsavethepets;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_239;
import net.minecraft.class_270;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.class_4019;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import productions.digitalcinnamon.minecraft.projectsavethepets.caches.PlayerCache;

class ServerSideTest {
    private static final class_1268 HAND = class_1268.field_5808;
    /**
     * CACHED is written only to user-cache.json and NAMED only to usercache.json, so the tests can
     * tell which source a lookup came from.
     */
    private static final UUID CACHED = new UUID(1, 1);
    private static final UUID NAMED = new UUID(2, 2);

    private final MinecraftServer server = new MinecraftServer();
    private final class_3218 world = new class_3218(server);
    private final class_3222 owner = player("Owner");
    private final class_3222 stranger = player("Stranger");

    // Starts the dedicated server once per test JVM, as the game does.
    @BeforeAll
    static void startServer() throws IOException {
        // The first entry's UUID fails UUID.fromString, so the static loader logs and skips it and
        // still reads the second; that file is read once when ProjectSaveThePets initializes, so
        // it must exist before then.
        Files.writeString(Path.of("usercache.json"), "[{\"name\":\"Bad\",\"uuid\":\"bad\"},{\"name\":\"Named\",\"uuid\":\"" + NAMED + "\"}]");
        // createDirectories doesn't fail when the folder already exists, so a rerun in the same
        // working directory still works.
        Files.createDirectories(Path.of("config/projectsavethepets"));
        Files.writeString(Path.of("config/projectsavethepets/user-cache.json"), "[{\"name\":\"Cached\",\"uuid\":\"" + CACHED + "\"}]");
        // The player cache test depends on this start, since getPlayerCache throws until
        // setPlayerCache has stored a cache.
        Main.main(new String[0]);
    }

    /**
     * Each player is added to the world as it is made, so owner and stranger are in the world
     * before any test body runs.
     */
    private class_3222 player(String name) {
        class_3222 player = new class_3222(server, world, new GameProfile(UUID.randomUUID(), name));
        world.method_8649(player);
        return player;
    }

    private class_1321 pet() {
        class_1321 pet = new class_1321(world);
        pet.method_6173(true);
        pet.method_6174(owner.method_5667());
        return pet;
    }

    private class_1496 horse() {
        class_1496 horse = new class_1496(world);
        horse.method_6766(true);
        horse.method_6732(owner.method_5667());
        return horse;
    }

    private class_4019 fox(class_1657 owner, class_1657 otherTrusted) {
        class_4019 fox = new class_4019(world);
        // Optional.ofNullable(...).map leaves a slot empty for a null player, which is how the
        // tests build foxes trusted through one slot only.
        fox.field_6011.method_12778(class_4019.field_17951, Optional.ofNullable(owner).map(class_1657::method_5667));
        fox.field_6011.method_12778(class_4019.field_17952, Optional.ofNullable(otherTrusted).map(class_1657::method_5667));
        return fox;
    }

    /**
     * Sets the held item and sneaking together, so one call decides the player's whole state for
     * the next use; the stack is returned so j5 can read its method_7919 afterwards.
     */
    private static class_1799 hold(class_1657 player, class_1792 item, boolean sneaking) {
        class_1799 stack = new class_1799(item);
        player.method_6122(HAND, stack);
        player.method_5660(sneaking);
        return stack;
    }

    /**
     * Returns the health lost to one attack: 20.0 before and 19.0 after gives 1.0, and a cancelled
     * attack gives 0.0.
     */
    private static float hit(class_1657 attacker, class_1309 target) {
        float health = target.method_6032();
        attacker.method_7324(target);
        return health - target.method_6032();
    }

    private float shoot(class_1297 shooter, class_1309 target) {
        class_1676 arrow = new class_1676(world);
        arrow.method_7432(shooter);
        // Health is read after the arrow is made but before method_7488, so only the arrow's hit
        // is counted.
        float health = target.method_6032();
        arrow.method_7488(new class_3966(target));
        return health - target.method_6032();
    }

    private static boolean hurts(class_1657 attacker, class_1297 target) {
        // Uses method_5643's own boolean instead of a health change, with a source from
        // method_5532 for the attacker and an amount of 1.0F.
        return target.method_5643(class_1282.method_5532(attacker), 1.0F);
    }

    @Test
    void j1AndJ13NamesComeFromUsercacheAndFromPlayersLoading() {
        // Stranger isn't in usercache.json, which lists only Bad and NAMED, so this entry must
        // come from the player being made and added.
        assertEquals("Stranger", ProjectSaveThePets.UUID_TO_PLAYER.get(stranger.method_5667()));
        assertEquals("Named", ProjectSaveThePets.UUID_TO_PLAYER.get(NAMED));
        assertFalse(ProjectSaveThePets.UUID_TO_PLAYER.containsValue("Bad"));
    }

    @Test
    void j3AndJ4PlayerCacheAnswersFromItsFileAndKeepsOnlyNamedSessionAnswers() throws IOException {
        PlayerCache cache = ProjectSaveThePets.getPlayerCache();
        assertTrue(ProjectSaveThePets.CONFIG_FOLDER.isDirectory());
        // CACHED exists only in user-cache.json, so both lookups show the cache read its own file.
        assertEquals(CACHED, cache.getPlayer("Cached").getId());
        assertEquals("Cached", cache.getPlayer(CACHED).getName());
        // Building this GameProfile with a name adds known to GameProfile.ACCOUNTS, which the
        // session service reads names from; unknown is never added, so the service returns an
        // unnamed profile for it.
        UUID known = new GameProfile(UUID.randomUUID(), "Known").getId();
        UUID unknown = UUID.randomUUID();
        assertEquals(known, cache.getPlayer(known).getId());
        assertNull(cache.getPlayer(unknown));
        String file = Files.readString(Path.of("config/projectsavethepets/user-cache.json"));
        // The named answer must be saved to the file and the unnamed one must not.
        assertTrue(file.contains(known.toString()) && !file.contains(unknown.toString()));
    }

    @Test
    void j5SneakingOwnerReleasesPetHorseAndOneFoxSlotAUseWithShears() {
        class_1799 shears = hold(owner, class_1802.field_8868, true);
        class_1321 pet = pet();
        pet.method_24346(true);
        class_1496 horse = horse();
        // The owner fills both fox slots, and removeOwnership clears only one slot per call, so
        // the loop's use leaves the second slot set and another use is needed.
        class_4019 fox = fox(owner, owner);
        for (class_1308 animal : List.of(pet, horse, fox)) {
            assertEquals(class_1269.field_5812, animal.method_5688(owner, HAND));
        }
        assertFalse(pet.method_6181() || pet.method_24345() || horse.method_6727());
        assertNull(pet.method_6139());
        assertNull(horse.method_6768());
        assertEquals(Optional.empty(), fox.field_6011.method_12789(class_4019.field_17951));
        assertEquals(Optional.of(owner.method_5667()), fox.field_6011.method_12789(class_4019.field_17952));
        fox.method_5688(owner, HAND);
        assertEquals(Optional.empty(), fox.field_6011.method_12789(class_4019.field_17952));
        // Four uses of this one shears stack come before this check.
        assertEquals(4, shears.method_7919());
    }

    @Test
    void j5NoReleaseForAStrangerOrAStandingOwner() {
        class_1496 horse = horse();
        class_4019 fox = fox(null, owner);
        hold(stranger, class_1802.field_8868, true);
        hold(owner, class_1802.field_8868, false);
        // The stranger matches neither fox slot and the owner isn't sneaking, so all three uses
        // must return field_5811 and leave the horse and the fox's slot owned.
        assertEquals(class_1269.field_5811, fox.method_5688(stranger, HAND));
        assertEquals(class_1269.field_5811, horse.method_5688(owner, HAND));
        assertEquals(class_1269.field_5811, fox.method_5688(owner, HAND));
        assertTrue(horse.method_6727() && fox.field_6011.method_12789(class_4019.field_17952).isPresent());
    }

    @Test
    void j6AnotherModsOwnershipRemoverEndsTheUseFirst() {
        class_1321 pet = pet();
        // With OtherMod.MARKED as its UUID, OtherMod's removeEntityOwnership returns true first,
        // so the use succeeds while removeOwnership skips its own handling and the pet stays
        // tamed.
        pet.method_5826(OtherMod.MARKED);
        hold(owner, class_1802.field_8868, true);
        assertEquals(class_1269.field_5812, pet.method_5688(owner, HAND));
        assertTrue(pet.method_6181());
    }

    @Test
    void j7ShearsOnATameableAreConsumedUnlessItsSneakingOwnerReleasesIt() {
        class_1321 pet = pet();
        hold(stranger, class_1802.field_8868, true);
        // A sneaking stranger with shears gets field_21466, which differs from field_5811 for a
        // use that does nothing.
        assertEquals(class_1269.field_21466, pet.method_5688(stranger, HAND));
        // A plain class_1792 isn't shears, so even the sneaking owner gets field_5811.
        hold(owner, new class_1792(), true);
        assertEquals(class_1269.field_5811, pet.method_5688(owner, HAND));
        hold(owner, class_1802.field_8868, true);
        // This use goes through method_5992 instead of method_5688 and must still release the pet.
        assertEquals(class_1269.field_5812, pet.method_5992(owner, HAND));
        assertFalse(pet.method_6181());
    }

    @Test
    void j8AndJ11MeleeOnOwnedPetsIsCancelledForTheOwnerAndForOthersWithPvpOff() {
        List<class_1309> pets = List.of(pet(), horse(), fox(owner, null), fox(null, owner));
        class_1496 marked = new class_1496(world);
        marked.method_5826(OtherMod.MARKED);
        server.method_3815(false);
        for (class_1309 pet : pets) {
            // With PvP off, the owner and the stranger together must deal 0.0F to each animal,
            // while the unowned horse below still takes 1.0F because allowDamage allows a null
            // owner.
            assertEquals(0.0F, hit(owner, pet) + hit(stranger, pet));
        }
        assertEquals(1.0F, hit(stranger, new class_1496(world)));
        server.method_3815(true);
        for (class_1309 pet : pets) {
            // With PvP on the sum is 1.0F: the stranger's hit lands and the owner's stays blocked,
            // because every fox slot holds either the owner or null.
            assertEquals(1.0F, hit(owner, pet) + hit(stranger, pet));
        }
        // marked has no owner, so only OtherMod's shouldBlockDamage can stop this hit; 0.0F shows
        // that blockers decide even with PvP on.
        assertEquals(0.0F, hit(stranger, marked));
    }

    @Test
    void j9PlayersProjectilesFollowTheMeleeRuleAndOtherHitsGoThrough() {
        class_1496 horse = horse();
        server.method_3815(false);
        assertEquals(0.0F, shoot(stranger, horse));
        // A player's arrow does nothing with PvP off, yet an arrow shot by a class_1496 still
        // deals 2.0F, so the test expects the rule to cover only player shooters.
        assertEquals(2.0F, shoot(new class_1496(world), horse));
        class_1676 arrow = new class_1676(world);
        arrow.method_7432(owner);
        // A class_239 of type field_1332 carries no entity; the test only requires this hit not to
        // throw.
        assertDoesNotThrow(() -> arrow.method_7488(new class_239(class_239.class_240.field_1332)));
    }

    @Test
    void j12OwnedPetIsInvulnerableToOwnerTeammatesAndEveryoneWithPvpOff() {
        class_1321 pet = pet();
        // The team is added before the Mate player is made inside the assertion, and both Owner
        // and Mate must fail to hurt the pet.
        world.teams.add(new class_270(false, "Owner", "Mate"));
        assertFalse(hurts(owner, pet) || hurts(player("Mate"), pet));
        assertTrue(hurts(stranger, pet));
        server.method_3815(false);
        assertFalse(hurts(stranger, pet));
        // With no owner UUID, allowDamage returns true whatever the PvP setting, so the stranger
        // hurts the pet again.
        pet.method_6174(null);
        assertTrue(hurts(stranger, pet));
    }

    @Test
    void j12AndJ14TeammatesAreKnownNamesBothInATeamWithoutFriendlyFire() {
        UUID ownerId = owner.method_5667();
        UUID strangerId = stranger.method_5667();
        class_270 team = new class_270(true, "Owner", "Stranger");
        // Both names are known from the players made for this test and are in the team, so this is
        // true; a team without Stranger, or a UUID never seen, gives false.
        assertTrue(ProjectSaveThePets.isTeammate(team, ownerId, strangerId));
        assertFalse(ProjectSaveThePets.isTeammate(new class_270(false, "Owner"), ownerId, strangerId));
        assertFalse(ProjectSaveThePets.isTeammate(team, ownerId, UUID.randomUUID()));
        world.teams.add(team);
        // A team built with true as its first argument doesn't stop the stranger, unlike the team
        // built with false in the previous test.
        assertTrue(hurts(stranger, pet()));
    }
}
