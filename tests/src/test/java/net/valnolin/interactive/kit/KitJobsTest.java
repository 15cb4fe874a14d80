/*
 * Loads each kit's built jar into a fresh Server and drives joins, commands, hits, deaths, regains
 * and the tick clock, then checks inventories, balances, permissions, messages and health. start
 * must run first, as it sets the server, plugin and owner fields the helpers use. Delayed kit
 * tasks run only when server.tick advances the clock.
 */
package net.valnolin.interactive.kit;

import static org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason.MAGIC;
import static org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason.SATIATED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** The kits' jobs, on the plug-in jars as the stand-in server loads them: the shared ones on both kits. */
class KitJobsTest {
    Server server;
    JavaPlugin plugin;
    /**
     * Possessive that starts every armour name in assertKit: one value for 001_kit, another for
     * any other kit name.
     */
    String owner;

    /**
     * The path is relative to the working directory, so the kit jar must be built first and the
     * tests run beside the kit folders.
     */
    void start(String kit) throws Exception {
        server = new Server();
        plugin = server.load(Path.of("..", kit, "target", kit + ".jar"));
        owner = kit.equals("001_kit") ? "Corwin's" : "Rowan's";
    }

    /**
     * Console replies are only printed, so console commands are checked by their effects; the
     * boolean result is dropped.
     */
    void console(String commandLine) {
        server.dispatchCommand(server.getConsoleSender(), commandLine);
    }

    /**
     * Throws IndexOutOfBoundsException for a player with no messages.
     */
    static String last(Player player) {
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    /**
     * For IRON and protection 1 the boots read IRON_BOOTS x1 "<owner> Treads of fire"
     * {PROTECTION_ENVIRONMENTAL=1}; pieces follow getArmorContents' order: boots, leggings,
     * chestplate, helmet.
     */
    void assertKit(Player player, String metal, int protection, int sharpness, int power) {
        String piece = "%s_%s x1 \"" + owner + " %s\" {PROTECTION_ENVIRONMENTAL=" + protection + "}";
        assertEquals(Arrays.toString(new String[] {piece.formatted(metal, "BOOTS", "Treads of fire"),
            piece.formatted(metal, "LEGGINGS", "Running Pants"), piece.formatted(metal, "CHESTPLATE", "Chestplate Of Defeat"),
            piece.formatted(metal, "HELMET", "Helm Of Awesome")}), Arrays.toString(player.getInventory().getArmorContents()));
        // Exactly these four stacks in this order, so a duplicate or leftover item fails;
        // ItemMeta's EnumMap puts ARROW_DAMAGE before ARROW_INFINITE.
        assertEquals("[DIAMOND_SWORD x1 {DAMAGE_ALL=" + sharpness + "}, BOW x1 {ARROW_DAMAGE=" + power
            + ", ARROW_INFINITE=1}, ARROW x1, GOLDEN_APPLE x5]", player.getInventory().getStorageContents().toString());
    }

    @ParameterizedTest
    @ValueSource(strings = {"001_kit", "002_kit"})
    void enableFindsTheEconomy(String kit) throws Exception {
        start(kit);
        // A private field named econ, read by reflection; it must hold the very provider object
        // the Server constructor registered.
        Field econ = plugin.getClass().getDeclaredField("econ");
        econ.setAccessible(true);
        assertSame(server.getServicesManager().getRegistration(Economy.class).getProvider(), econ.get(plugin));
    }

    @ParameterizedTest
    @ValueSource(strings = {"001_kit", "002_kit"})
    void ikGivesTheIronKitOncePerLife(String kit) throws Exception {
        start(kit);
        Player ann = server.join("Ann");
        server.dispatchCommand(ann, "ik");
        assertKit(ann, "IRON", 1, 5, 4);
        // Refused for the rest of this life; the exact check after it shows nothing was added.
        server.dispatchCommand(ann, "ik");
        assertTrue(last(ann).endsWith("You can only get 1 kit per life!"));
        assertKit(ann, "IRON", 1, 5, 4);
    }

    @ParameterizedTest
    @ValueSource(strings = {"001_kit", "002_kit"})
    void idClearsAndSellsTheDiamondKit(String kit) throws Exception {
        start(kit);
        Player ann = server.join("Ann");
        server.dispatchCommand(ann, "ik");
        console("eco give Ann 10000");
        // Ann holds the iron kit, so the exact diamond check shows the inventory was replaced; the
        // 10000 price leaves 0.
        server.dispatchCommand(ann, "id");
        assertKit(ann, "DIAMOND", 1, 3, 3);
        assertEquals(0, server.getBalance("Ann"));
        assertTrue(ann.hasPermission("ik.id"));
        console("eco give Ann 10000");
        // With ik.id granted, buying again takes nothing.
        server.dispatchCommand(ann, "id");
        assertEquals(10000, server.getBalance("Ann"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"001_kit", "002_kit"})
    void idNeedsFundsOrThePermission(String kit) throws Exception {
        start(kit);
        Player ann = server.join("Ann");
        console("eco give Ann 9999");
        // 9999 is one short of 10000: refused, no armour given, nothing taken.
        server.dispatchCommand(ann, "id");
        assertTrue(last(ann).endsWith("You don't have enough funds! D:"));
        assertNull(ann.getInventory().getHelmet());
        assertEquals(9999, server.getBalance("Ann"));
        console("manuaddp Ann ik.id");
        // The ik.id permission alone lets id through.
        server.dispatchCommand(ann, "id");
        assertKit(ann, "DIAMOND", 1, 3, 3);
    }

    @ParameterizedTest
    @ValueSource(strings = {"001_kit", "002_kit"})
    void giftSendsTheDiamondKitFor10000(String kit) throws Exception {
        start(kit);
        Player ann = server.join("Ann");
        Player bob = server.join("Bob");
        // Both join kits arrive on the 100th tick, so Bob's last message below is the join kit's
        // and Ann keeps her power-1 join kit.
        server.tick(100);
        console("eco give Ann 9999");
        server.dispatchCommand(ann, "gift Bob");
        assertEquals(9999, server.getBalance("Ann"));
        console("eco give Ann 2");
        // Ann has 10001 now; neither gift without a valid name may charge her or reach Bob, as the
        // final balance of 1 shows.
        server.dispatchCommand(ann, "gift Nobody");
        server.dispatchCommand(ann, "gift");
        assertEquals("You are now geared up enjoy!", last(bob));
        server.dispatchCommand(ann, "gift Bob");
        // A gifted kit has protection 2, a bought one 1.
        assertKit(bob, "DIAMOND", 2, 3, 3);
        assertTrue(bob.hasPermission("ik.id"));
        assertTrue(bob.getMessages().contains("[Gift Managment]: Ann has sent you the diamond gift!"));
        assertEquals(1, server.getBalance("Ann"));
        assertKit(ann, "IRON", 1, 5, 1);
    }

    @ParameterizedTest
    @ValueSource(strings = {"001_kit", "002_kit"})
    void joinTeleportsToAnArenaSpot(String kit) throws Exception {
        start(kit);
        Player ann = server.join("Ann");
        server.dispatchCommand(ann, "join");
        Location at = ann.getLocation();
        // Casting to int truncates toward zero before matching one of the eight spots; the
        // location is printed on failure.
        assertTrue(List.of("-76 79 -11", "-76 68 -80", "-8 71 -28", "-10 76 27", "-58 84 68", "-62 62 12", "28 63 -58",
            "60 64 -34").contains((int) at.x() + " " + (int) at.y() + " " + (int) at.z()), at.toString());
    }

    @ParameterizedTest
    @ValueSource(strings = {"001_kit", "002_kit"})
    void joinKitComes100TicksLaterUnlessGiven(String kit) throws Exception {
        start(kit);
        Player ann = server.join("Ann");
        server.tick(99);
        assertEquals(List.of(), ann.getInventory().getStorageContents());
        server.tick(1);
        assertKit(ann, "IRON", 1, 5, 1);
        Player bob = server.join("Bob");
        // Bob takes ik before his join kit is due; after 100 ticks only the power-4 ik kit is
        // there, so the join kit adds nothing.
        server.dispatchCommand(bob, "ik");
        server.tick(100);
        assertKit(bob, "IRON", 1, 5, 4);
    }

    @ParameterizedTest
    @ValueSource(strings = {"001_kit", "002_kit"})
    void deathIsAnnouncedRewardedAndReGeared(String kit) throws Exception {
        start(kit);
        Player ann = server.join("Ann");
        Player bob = server.join("Bob");
        server.tick(100);
        // Bob drops to 15 health, 7.5 hearts, which the message Ann gets shows as 7/10.
        server.hit(ann, bob, 5);
        PlayerDeathEvent death = server.kill(ann, bob);
        // A handler must empty the drops, which Server.kill fills with Ann's items.
        assertEquals(List.of(), death.getDrops());
        // The very Location object Ann holds, which kill does not move.
        assertSame(ann.getLocation(), server.getWorld().getLastLightning());
        assertTrue(ann.getMessages().contains("The player you killed had this many hearts.: 7/10"));
        assertEquals("Oh, Noes Ann Has Died :(", last(ann));
        assertTrue(bob.getMessages().contains("Oh, Noes Ann Has Died :("));
        // An iron-kit kill pays 50 and puts golden apples x2 at index 4, after Bob's four kit
        // stacks.
        assertEquals(50, server.getBalance("Bob"));
        assertEquals("GOLDEN_APPLE x2", bob.getInventory().getStorageContents().get(4).toString());
        server.tick(100);
        // kill left Ann at 0 health; within 100 ticks she is back at 20 with a fresh iron kit.
        assertEquals(20, ann.getHealth());
        assertKit(ann, "IRON", 1, 5, 1);
        assertEquals(6, bob.getInventory().getStorageContents().size());
    }

    @ParameterizedTest
    @ValueSource(strings = {"001_kit", "002_kit"})
    void killingADiamondKitPays250Once(String kit) throws Exception {
        start(kit);
        Player ann = server.join("Ann");
        Player bob = server.join("Bob");
        console("eco give Ann 10000");
        server.dispatchCommand(ann, "id");
        server.kill(ann, bob);
        assertEquals(250, server.getBalance("Bob"));
        // kill cleared Ann's diamond kit and no tick has passed, so this kill pays 50: 250 becomes
        // 300.
        server.kill(ann, bob);
        assertEquals(300, server.getBalance("Bob"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"001_kit", "002_kit"})
    void deathWithoutAKillerPaysNobodyAndReGears(String kit) throws Exception {
        start(kit);
        Player ann = server.join("Ann");
        Player bob = server.join("Bob");
        server.dispatchCommand(ann, "ik");
        // No killer: Bob still hears of the death, is paid nothing, and ends with only his own
        // join kit.
        server.kill(ann, null);
        assertEquals("Oh, Noes Ann Has Died :(", last(bob));
        server.tick(100);
        assertKit(ann, "IRON", 1, 5, 1);
        assertEquals(0, server.getBalance("Bob"));
        assertKit(bob, "IRON", 1, 5, 1);
    }

    @ParameterizedTest
    @ValueSource(strings = {"001_kit", "002_kit"})
    void regainFromAFullStomachIsCancelled(String kit) throws Exception {
        start(kit);
        Player ann = server.join("Ann");
        ann.setHealth(10);
        // SATIATED is cancelled, leaving 10; MAGIC adds 4, under Server.regain's cap of 20.
        server.regain(ann, SATIATED, 4);
        assertEquals(10, ann.getHealth());
        server.regain(ann, MAGIC, 4);
        assertEquals(14, ann.getHealth());
    }

    // The jobs that only 002_kit has.

    @Test
    void regenOnLetsAFullStomachHeal() throws Exception {
        start("002_kit");
        Player ann = server.join("Ann");
        Player bob = server.join("Bob");
        // ik.admin lets Ann switch regeneration, and Bob is told of each change.
        console("manuaddp Ann ik.admin");
        server.dispatchCommand(ann, "regen on");
        assertTrue(last(bob).endsWith("Turning On Natural Regeneration!"));
        bob.setHealth(10);
        // Now SATIATED regain goes through: 10 becomes 14.
        server.regain(bob, SATIATED, 4);
        assertEquals(14, bob.getHealth());
        server.dispatchCommand(ann, "regen off");
        assertTrue(last(bob).endsWith("Turning Off Natural Regeneration!"));
        // Off again, the same regain is cancelled and health stays 14.
        server.regain(bob, SATIATED, 4);
        assertEquals(14, bob.getHealth());
    }

    @Test
    void regenNeedsTheAdminPermission() throws Exception {
        start("002_kit");
        Player bob = server.join("Bob");
        // Without ik.admin Bob gets no message at all; no tick has run, so not even a join-kit
        // one.
        server.dispatchCommand(bob, "regen on");
        assertEquals(0, bob.getMessages().size());
        bob.setHealth(10);
        server.regain(bob, SATIATED, 4);
        assertEquals(10, bob.getHealth());
    }

    @Test
    void specThenPlayGoesBackToSurvivalAtSpawn() throws Exception {
        start("002_kit");
        Player ann = server.join("Ann");
        server.dispatchCommand(ann, "spec");
        assertEquals(GameMode.SPECTATOR, ann.getGameMode());
        // join first moves Ann to an arena spot, so play must also bring her back.
        server.dispatchCommand(ann, "join");
        server.dispatchCommand(ann, "play");
        assertEquals(GameMode.SURVIVAL, ann.getGameMode());
        // getSpawnLocation returns a new record each call, so this compares world and coordinates,
        // not identity.
        assertEquals(server.getWorld().getSpawnLocation(), ann.getLocation());
    }

    @Test
    void hitterShowsTheHeartsTag() throws Exception {
        start("002_kit");
        Player ann = server.join("Ann");
        Player bob = server.join("Bob");
        // Server.hit fires the event before subtracting damage, and the event names only the
        // damager: Bob's 10/10 matches his 20 health at the first hit, Ann's 7/10 her 15 at the
        // second.
        server.hit(bob, ann, 5);
        server.hit(ann, bob, 1);
        assertEquals("Ann 7/10", ann.getDisplayName());
        assertEquals("Ann 7/10", ann.getCustomName());
        assertTrue(ann.isCustomNameVisible());
        assertEquals("Bob 10/10", bob.getCustomName());
    }
}
