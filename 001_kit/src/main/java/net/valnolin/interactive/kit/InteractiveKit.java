/*
 * A Bukkit plugin that hands out fixed armor and weapon kits, sends players to random arena spawn
 * points, and pays kill rewards. onEnable registers this class as its own event listener and looks
 * up a Vault Economy, which onCommand reads balances from for the paid diamond kit commands. Three
 * name lists held as fields link the handlers: ironKitPlayers gates the free iron kit,
 * diamondKitPlayers sets the size of the kill reward in onPlayerDeath, and arenaPlayers gains
 * names on join and loses them on death. Login and death both schedule a delayed task that
 * re-equips the player 100 ticks later.
 */
package net.valnolin.interactive.kit;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One instance serves as both plugin and listener, so commands, events and scheduled tasks all
 * share these fields; they all run on the server main thread, so the lists are used without locks.
 */
public class InteractiveKit extends JavaPlugin implements Listener {
	
	int kit = 0;
	ArrayList<String> ironKitPlayers = new ArrayList<String>();
	ArrayList<String> arenaPlayers = new ArrayList<String>();
	ArrayList<String> diamondKitPlayers = new ArrayList<String>();
	List<ArrayList<String>> lists;
	/**
	 * Overwritten at the start of every player command, so it holds the sender of the most recent
	 * command rather than a per-call value.
	 */
	Player player;
	/**
	 * Reassigned in onPlayerDeath to the killer's remaining hearts; the starting 10 only stands
	 * until the first kill.
	 */
	int health = 10;
	/**
	 * Stays null if no economy provider is registered when the plugin enables; the gift and id
	 * commands call getBalance on it.
	 */
	private Economy econ;
	Random r = new Random();
	/**
	 * x holds the roll from the most recent join command.
	 */
	int x, y, z;
	
	//Registering events and setting up vault
	public void onEnable(){
		// Registering this instance is what lets the @EventHandler methods below receive events.
		getServer().getPluginManager().registerEvents(this, this);
		// The lookup returns null if no plugin has registered an Economy service with Vault by the
		// time this plugin enables.
		RegisteredServiceProvider<Economy> economyProvider = Bukkit.getServer().getServicesManager().getRegistration(Economy.class);
	        if (economyProvider != null) {
	            econ = economyProvider.getProvider();
	        }
        }
	
	//Commands
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Returning false for the console or command blocks makes Bukkit show the command's usage
		// message.
		if (!(sender instanceof Player)) {
			return false;
		}
		player = (Player) sender;
		if (label.equalsIgnoreCase("gift")) {
			// The gift needs a name argument, an online player matching it, and a sender balance
			// of at least 10000; if any check fails nothing happens and the method still returns
			// true.
			if (args.length > 0 && Bukkit.getPlayer(args[0]) != null && econ.getBalance(player.getName()) >= 10000) {
				Player target = Bukkit.getPlayer(args[0]);
				// Grants the target ik.id through the console, the same node the id command
				// checks.
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + target.getName() + " ik.id");
				Bukkit.getPlayer(args[0]).sendMessage("[Gift Managment]: " + player.getName() + " has sent you the diamond gift!");
				// The sender pays, not the target.
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco take " + player.getName() + " 10000");
				// The ci console command runs before any item is placed, so whatever it removes
				// never includes the new kit.
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "ci " + target.getName());
				ItemStack helm = new ItemStack(Material.DIAMOND_HELMET);
				ItemStack chest = new ItemStack(Material.DIAMOND_CHESTPLATE);
				ItemStack leggs = new ItemStack(Material.DIAMOND_LEGGINGS);
				ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS);
				ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
				ItemStack bow = new ItemStack(Material.BOW);
				// ItemStack.addEnchantment throws on an invalid level or item type, while the
				// ItemMeta.addEnchant calls below pass false to keep the level cap and report
				// failure through their return value.
				bow.addEnchantment(Enchantment.ARROW_DAMAGE, 3);
				bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
				sword.addEnchantment(Enchantment.DAMAGE_ALL, 3);
				// getItemMeta returns a copy, so the names and enchantments only take effect once
				// setItemMeta writes them back.
				ItemMeta helmm = helm.getItemMeta();
				ItemMeta chestm = chest.getItemMeta();
				ItemMeta leggsm = leggs.getItemMeta();
				ItemMeta bootsm = boots.getItemMeta();
				helmm.setDisplayName("Corwin's Helm Of Awesome");
				chestm.setDisplayName("Corwin's Chestplate Of Defeat");
				leggsm.setDisplayName("Corwin's Running Pants");
				bootsm.setDisplayName("Corwin's Treads of fire");
				// The gifted armor gets Protection 2, while the armor from the id, ik, login and
				// respawn paths gets level 1.
				helmm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, false);
				chestm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, false);
				leggsm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, false);
				bootsm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, false);

				helm.setItemMeta(helmm);
				chest.setItemMeta(chestm);
				leggs.setItemMeta(leggsm);
				boots.setItemMeta(bootsm);
				// Armor slots are overwritten directly; addItem returns any items that did not
				// fit, and that result is not read here.
				target.getInventory().setHelmet(helm);
				target.getInventory().setChestplate(chest);
				target.getInventory().setLeggings(leggs);
				target.getInventory().setBoots(boots);
				target.getInventory().addItem(sword);
				target.getInventory().addItem(bow);
				// One arrow is enough because the bow has Infinity, which needs at least one arrow
				// in the inventory.
				target.getInventory().addItem(new ItemStack(Material.ARROW));
				target.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 5));

				target.sendMessage("You are now geared up enjoy!");
				// A player in this list pays the killer 250 instead of 50 on death.
				diamondKitPlayers.add(target.getName());
			}
		}
		if (label.equalsIgnoreCase("join")){
			// nextInt(350) + 1 gives 1 to 350; the buckets hold 9, 40, then 50 values each, and
			// the last holds 51, so a roll of 37 lands on the second spawn point.
			x = r.nextInt(350) + 1;
			if (x < 10) {
				player.teleport(new Location(player.getWorld(), -76, 79, -11));
				arenaPlayers.add(player.getName());
			} else if ((x >= 10) && (x < 50)) {
				player.teleport(new Location(player.getWorld(), -76, 68, -80));
				arenaPlayers.add(player.getName());
			} else if ((x >= 50) && (x < 100)) {
				player.teleport(new Location(player.getWorld(), -8, 71, -28));
				arenaPlayers.add(player.getName());
			} else if ((x >= 100) && (x < 150)) {
				player.teleport(new Location(player.getWorld(), -10, 76, 27));
				arenaPlayers.add(player.getName());
			} else if ((x >= 150) && (x < 200)) {
				player.teleport(new Location(player.getWorld(), -58, 84, 68));
				arenaPlayers.add(player.getName());
			} else if ((x >= 200) && (x < 250)) {
				player.teleport(new Location(player.getWorld(), -62, 62, 12));
				arenaPlayers.add(player.getName());
			} else if ((x >= 250) && (x < 300)) {
				player.teleport(new Location(player.getWorld(), 28, 63, -58));
				arenaPlayers.add(player.getName());
			} else {
				player.teleport(new Location(player.getWorld(), 60, 64, -34));
				arenaPlayers.add(player.getName());
			}
			arenaPlayers.add(player.getName());
		}
		if (label.equalsIgnoreCase("id")){
			// Either a balance of at least 10000 or the ik.id node is enough; for example, a
			// player with 12000 and no node is charged 10000 and then granted the node, so later
			// uses cost nothing.
			if (econ.getBalance(player.getName()) >= 10000 || player.hasPermission("ik.id")){
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "ci " + player.getName());
				ItemStack helm = new ItemStack(Material.DIAMOND_HELMET);
				ItemStack chest = new ItemStack(Material.DIAMOND_CHESTPLATE);
				ItemStack leggs = new ItemStack(Material.DIAMOND_LEGGINGS);
				ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS);
				ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
				ItemStack bow = new ItemStack(Material.BOW);
				bow.addEnchantment(Enchantment.ARROW_DAMAGE, 3);
				bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
				sword.addEnchantment(Enchantment.DAMAGE_ALL, 3);
				ItemMeta helmm = helm.getItemMeta();
				ItemMeta chestm = chest.getItemMeta();
				ItemMeta leggsm = leggs.getItemMeta();
				ItemMeta bootsm = boots.getItemMeta();
				helmm.setDisplayName("Corwin's Helm Of Awesome");
				chestm.setDisplayName("Corwin's Chestplate Of Defeat");
				leggsm.setDisplayName("Corwin's Running Pants");
				bootsm.setDisplayName("Corwin's Treads of fire");
				helmm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
				chestm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
				leggsm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
				bootsm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
				helm.setItemMeta(helmm);
				chest.setItemMeta(chestm);
				leggs.setItemMeta(leggsm);
				boots.setItemMeta(bootsm);
				player.getInventory().setHelmet(helm);
				player.getInventory().setChestplate(chest);
				player.getInventory().setLeggings(leggs);
				player.getInventory().setBoots(boots);
				player.getInventory().addItem(sword);
				player.getInventory().addItem(bow);
				player.getInventory().addItem(new ItemStack(Material.ARROW));
				player.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 5));
				player.sendMessage("You are now geared up enjoy!");
				diamondKitPlayers.add(player.getName());
				// The charge is decided before the node is granted below, so a holder who got the
				// node from a gift or an earlier purchase is not charged.
				if (!player.hasPermission("ik.id")) {
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco take " + player.getName() + " 10000");
				}
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + player.getName() + " ik.id");
			} else{
				player.sendMessage(ChatColor.RED + "You don't have enough funds! D:");
			}
		}
		if (label.equalsIgnoreCase("ik")){
			// A free iron kit whose sword and bow carry higher levels (Sharpness 5, Power 4) than
			// the diamond kit's. A name already in the list gets the refusal message, and
			// onPlayerJoin adds to the same list, so a player equipped at login is refused here.
			if(!(ironKitPlayers.contains(player.getName()))){
				ItemStack helm = new ItemStack(Material.IRON_HELMET);
				ItemStack chest = new ItemStack(Material.IRON_CHESTPLATE);
				ItemStack leggs = new ItemStack(Material.IRON_LEGGINGS);
				ItemStack boots = new ItemStack(Material.IRON_BOOTS);
				ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
				ItemStack bow = new ItemStack(Material.BOW);
				bow.addEnchantment(Enchantment.ARROW_DAMAGE, 4);
				bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
				sword.addEnchantment(Enchantment.DAMAGE_ALL, 5);
				ItemMeta helmm = helm.getItemMeta();
				ItemMeta chestm = chest.getItemMeta();
				ItemMeta leggsm = leggs.getItemMeta();
				ItemMeta bootsm = boots.getItemMeta();
				helmm.setDisplayName("Corwin's Helm Of Awesome");
				chestm.setDisplayName("Corwin's Chestplate Of Defeat");
				leggsm.setDisplayName("Corwin's Running Pants");
				bootsm.setDisplayName("Corwin's Treads of fire");
				helmm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
				chestm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
				leggsm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
				bootsm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
				helm.setItemMeta(helmm);
				chest.setItemMeta(chestm);
				leggs.setItemMeta(leggsm);
				boots.setItemMeta(bootsm);
				player.getInventory().setHelmet(helm);
				player.getInventory().setChestplate(chest);
				player.getInventory().setLeggings(leggs);
				player.getInventory().setBoots(boots);
				player.getInventory().addItem(sword);
				player.getInventory().addItem(bow);
				player.getInventory().addItem(new ItemStack(Material.ARROW));
				player.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 5));
				player.sendMessage("You are now geared up enjoy!");
				ironKitPlayers.add(player.getName());
			} else {
				player.sendMessage(ChatColor.RED + "You can only get 1 kit per life!");
			}
		}
		// Every player sender gets true, even for an unmatched label or a failed check, so Bukkit
		// never prints usage to players.
		return true;
	}
	
	//Preventing Health Regeneration
	@EventHandler
	public void onEntityRegainHealth(EntityRegainHealthEvent event){
		// Only natural healing from a full food bar is cancelled; other reasons, such as
		// regeneration effects, still heal.
		if(event.getRegainReason() == EntityRegainHealthEvent.RegainReason.SATIATED){
			event.setCancelled(true);
		}
    }
	//Re-Geare system
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		// Declared final so the anonymous Runnable can capture it.
		final Player playa = e.getPlayer();
		// At 20 ticks per second, the 100-tick delay is about five seconds, and the task runs on
		// the main thread.
		getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() { //Here we will use a scheduler, with a delay of 100 to prevent any mishaps.
			@Override                                                                                                                      
			public void run() {
				// Gives the same iron kit as ik but with a Power 1 bow, and skips names already in
				// ironKitPlayers, so a player is equipped at login only while their name is absent
				// from the list.
				if(!(ironKitPlayers.contains(playa.getName()))){
					ItemStack helm = new ItemStack(Material.IRON_HELMET);
					ItemStack chest = new ItemStack(Material.IRON_CHESTPLATE);
					ItemStack leggs = new ItemStack(Material.IRON_LEGGINGS);
					ItemStack boots = new ItemStack(Material.IRON_BOOTS);
					ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
					ItemStack bow = new ItemStack(Material.BOW);
					bow.addEnchantment(Enchantment.ARROW_DAMAGE, 1);
					bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
					sword.addEnchantment(Enchantment.DAMAGE_ALL, 5);
					ItemMeta helmm = helm.getItemMeta();
					ItemMeta chestm = chest.getItemMeta();
					ItemMeta leggsm = leggs.getItemMeta();
					ItemMeta bootsm = boots.getItemMeta();
					helmm.setDisplayName("Corwin's Helm Of Awesome");
					chestm.setDisplayName("Corwin's Chestplate Of Defeat");
					leggsm.setDisplayName("Corwin's Running Pants");
					bootsm.setDisplayName("Corwin's Treads of fire");
					helmm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
					chestm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
					leggsm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
					bootsm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
					helm.setItemMeta(helmm);
					chest.setItemMeta(chestm);
					leggs.setItemMeta(leggsm);
					boots.setItemMeta(bootsm);
					playa.getInventory().setHelmet(helm);
					playa.getInventory().setChestplate(chest);
					playa.getInventory().setLeggings(leggs);
					playa.getInventory().setBoots(boots);
					playa.getInventory().addItem(sword);
					playa.getInventory().addItem(bow);
					playa.getInventory().addItem(new ItemStack(Material.ARROW));
					playa.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 5));
					playa.sendMessage("You are now geared up enjoy!");
					ironKitPlayers.add(playa.getName());
				}
			}
		}, 100l);
	}
	//Respawning and public killfeed
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		// Clearing the drops keeps the victim's kit off the ground, since each respawn hands out
		// fresh gear.
		e.getDrops().clear();
		// getEntity already returns the dead Player; getPlayer on it returns the same player.
		final Player playa = e.getEntity().getPlayer();
		World world = e.getEntity().getWorld();
		// strikeLightning is a real strike that can damage nearby entities, unlike the visual-only
		// strikeLightningEffect.
		world.strikeLightning(e.getEntity().getLocation());
		if (playa.getKiller() != null) {
			// getHealth is in half-hearts, so halving it and truncating gives whole hearts; a
			// killer at 13.0 health becomes 6, and the message goes to the player who died.
			health = (int) (playa.getKiller().getHealth()/2);
			playa.sendMessage("The player you killed had this many hearts.: " + health + "/" + "10");
		}
		arenaPlayers.remove(playa.getName());
		for (final Player p : Bukkit.getOnlinePlayers()) {
			p.sendMessage("Oh, Noes " + e.getEntity().getName() + " Has Died :(");
		}
		// A victim who held the diamond kit pays the killer 250, any other victim 50. The victim's
		// name is removed, so their next death pays 50 unless they get the kit again.
		if (diamondKitPlayers.contains(e.getEntity().getName())){
			if (playa.getKiller() != null) {
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco give " + playa.getKiller().getName() + " 250");
				playa.getKiller().sendMessage(ChatColor.RED + "[Server Monitor]: " + ChatColor.GREEN + "Good Kill, You just earned 250 vens!");
			}
			diamondKitPlayers.remove(e.getEntity().getName());
		} else if (playa.getKiller() != null) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco give " + playa.getKiller().getName() + " 50");
			playa.getKiller().sendMessage(ChatColor.RED + "[Server Monitor]: " + ChatColor.GREEN + "Good Kill, You just earned 50 vens!");
		}
		// The respawn task re-equips the dead player 100 ticks later whether or not their name is
		// in ironKitPlayers, after setting health to 20.
		getServer().getScheduler().scheduleSyncDelayedTask(this,  new Runnable() { //Here we will use a scheduler, with a delay of 100 to prevent any mishaps.
			@Override                                                                                                                      
			public void run() {
				arenaPlayers.remove(playa.getName());
				playa.setHealth(20);
				ItemStack helm = new ItemStack(Material.IRON_HELMET);
				ItemStack chest = new ItemStack(Material.IRON_CHESTPLATE);
				ItemStack leggs = new ItemStack(Material.IRON_LEGGINGS);
				ItemStack boots = new ItemStack(Material.IRON_BOOTS);
				ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
				ItemStack bow = new ItemStack(Material.BOW);
				bow.addEnchantment(Enchantment.ARROW_DAMAGE, 1);
				bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
				sword.addEnchantment(Enchantment.DAMAGE_ALL, 5);
				ItemMeta helmm = helm.getItemMeta();
				ItemMeta chestm = chest.getItemMeta();
				ItemMeta leggsm = leggs.getItemMeta();
				ItemMeta bootsm = boots.getItemMeta();
				helmm.setDisplayName("Corwin's Helm Of Awesome");
				chestm.setDisplayName("Corwin's Chestplate Of Defeat");
				leggsm.setDisplayName("Corwin's Running Pants");
				bootsm.setDisplayName("Corwin's Treads of fire");
				helmm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
				chestm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
				leggsm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
				bootsm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
				helm.setItemMeta(helmm);
				chest.setItemMeta(chestm);
				leggs.setItemMeta(leggsm);
				boots.setItemMeta(bootsm);
				playa.getInventory().setHelmet(helm);
				playa.getInventory().setChestplate(chest);
				playa.getInventory().setLeggings(leggs);
				playa.getInventory().setBoots(boots);
				playa.getInventory().addItem(sword);
				playa.getInventory().addItem(bow);
				playa.getInventory().addItem(new ItemStack(Material.ARROW));
				playa.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 5));
				playa.sendMessage("You are now geared up enjoy!");
				// getKiller is read again when the task runs, so the killer gets these two apples
				// only if it still returns them then.
				if (playa.getKiller() != null) {
					playa.getKiller().getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 2));
				}
			}
		}, 100l);
		// Together with the grant inside the task, a killer can receive up to four golden apples
		// per kill: two now and two after the delay.
		if (playa.getKiller() != null) {
			playa.getKiller().getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 2));
		}
	}
}
