/*
 * Runs a Bukkit plugin that is both the command executor and the event listener for a kit-based
 * arena game. Player commands toggle food regeneration, buy or gift a diamond kit through the
 * Vault economy and console commands, hand out an iron kit, teleport to a random arena point, and
 * switch game modes. Listeners cancel satiated healing while the shared regen flag is off, equip
 * joining players after a delay, pay killers and re-equip the dead after a delay, and label
 * attackers with their hearts. The name lists are shared between commands and listeners, and
 * onEnable must run before any economy check.
 */
package net.valnolin.interactive.kit;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class InteractiveKit extends JavaPlugin implements Listener{

	int kit = 0;
	/**
	 * Names of players who have received the iron kit; a name here makes the ik command refuse and
	 * the join task skip. Names are stored as strings, so entries outlive the Player object.
	 */
	ArrayList<String> ironKitPlayers = new ArrayList<String>();
	/**
	 * Names are added by the join command and removed on death, both at once and again in the
	 * delayed respawn task.
	 */
	ArrayList<String> arenaPlayers = new ArrayList<String>();
	/**
	 * Names of players equipped through id or gift; a listed player's death pays the killer 250
	 * instead of 50 and removes the name.
	 */
	ArrayList<String> diamondKitPlayers = new ArrayList<String>();
	List<ArrayList<String>> lists;
	/**
	 * Overwritten at the start of each player command and used for the rest of that call, so it
	 * always refers to the most recent command sender.
	 */
	Player player;
	
	/**
	 * When true this plugin cancels no regeneration; when false only SATIATED regeneration is
	 * cancelled. It starts false, so food healing is off until an admin runs regen on.
	 */
	public boolean regen = false;
	/**
	 * Holds the most recent killer's hearts as computed in onPlayerDeath.
	 */
	int health = 10;
	
	/**
	 * Drawn from by the join command to pick an arena point; the draw is kept in x.
	 */
	Random r = new Random();
	int x;
	int y;
	int z;
	
	public void onEnable() {
		
		getServer().getPluginManager().registerEvents(this, this);
	        RegisteredServiceProvider<Economy> economyProvider =
	                Bukkit.getServer().getServicesManager().getRegistration(
	                        net.milkbowl.vault.economy.Economy.class);
	        if (economyProvider != null) {
	            econ = economyProvider.getProvider();
	        }
	}
	
    /**
     * Set only in onEnable and read by the gift and id commands for balance checks.
     */
    private Economy econ;

	
	
	/**
	 * Compares the label against each command name in separate if blocks, acting only for player
	 * senders. Console senders get false, and every player command returns true, even when a
	 * precondition fails and nothing happens.
	 */
	public boolean onCommand (CommandSender sender, Command command, String label, String[]args){
		
		if(!(sender instanceof Player)){return false;}
		player = (Player) sender;
		// Needs the ik.admin permission and at least one argument; any argument other than on or
		// off changes nothing and sends no message.
		if(label.endsWith("regen") && player.hasPermission("ik.admin") && args.length > 0){
			if(args[0].equals("off")){
				regen = false;
				for(Player p : Bukkit.getOnlinePlayers()){
					p.sendMessage(ChatColor.GREEN + ("Turning Off Natural Regeneration!"));
				}
			}
			else if(args[0].equals("on")){
				regen = true;
				for(Player p : Bukkit.getOnlinePlayers()){
					p.sendMessage(ChatColor.GREEN + ("Turning On Natural Regeneration!"));
				}
			}
			
		}
		// Runs only when the first argument names an online player and the sender's balance is at
		// least 10000. The sender pays, the target is equipped, and the target's name is passed
		// with ik.id to manuaddp, a node that lets the id command skip its charge.
		if(label.equalsIgnoreCase("gift") && args.length > 0 && Bukkit.getPlayer(args[0]) != null && this.econ.getBalance(player.getName()) >= 10000.0){
			Player target = Bukkit.getPlayer(args[0]);
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " + target.getName() + " ik.id");
			Bukkit.getPlayer(args[0]).sendMessage("[Gift Managment]: " + player.getName() + " has sent you the diamond gift!");
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco take "+ player.getName() + " 10000");
			// The ci console command runs before any gear is placed, so the new items are added
			// after it completes.
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "ci " + target.getName());
			
			
				ItemStack helm = new ItemStack(Material.DIAMOND_HELMET);
				ItemStack chest = new ItemStack(Material.DIAMOND_CHESTPLATE);
				ItemStack leggs = new ItemStack(Material.DIAMOND_LEGGINGS);
				ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS);
				ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
				ItemStack bow = new ItemStack(Material.BOW);
				// ItemStack.addEnchantment checks the level against the enchantment's limits; the
				// armor below uses ItemMeta.addEnchant with false, which keeps that check as well.
				bow.addEnchantment(Enchantment.ARROW_DAMAGE, 3);
				bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
				sword.addEnchantment(Enchantment.DAMAGE_ALL, 3);
				
				ItemMeta helmm = helm.getItemMeta();
				ItemMeta chestm = chest.getItemMeta();
				ItemMeta leggsm = leggs.getItemMeta();
				ItemMeta bootsm = boots.getItemMeta();
				helmm.setDisplayName("Rowan's Helm Of Awesome");
				chestm.setDisplayName("Rowan's Chestplate Of Defeat");
				leggsm.setDisplayName("Rowan's Running Pants");
				bootsm.setDisplayName("Rowan's Treads of fire");
				// Gifted armor gets Protection 2, one level above the armor from the id, ik and
				// join kits.
				helmm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, false);
				chestm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, false);
				leggsm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, false);
				bootsm.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, false);
				helm.setItemMeta(helmm);
				chest.setItemMeta(chestm);
				leggs.setItemMeta(leggsm);
				boots.setItemMeta(bootsm);
				
				// The four armor slots are overwritten; addItem then places the sword, a single
				// arrow (enough with Infinity) and five golden apples into free slots.
				target.getInventory().setHelmet(helm);
				target.getInventory().setChestplate(chest);
				target.getInventory().setLeggings(leggs);
				target.getInventory().setBoots(boots);
				target.getInventory().addItem(sword);
				target.getInventory().addItem(bow);
				target.getInventory().addItem(new ItemStack(Material.ARROW));
				target.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 5));
				target.sendMessage(("You are now geared up enjoy!"));
				// Marking the target here makes their next death pay the killer 250.
				diamondKitPlayers.add(target.getName());
			
			
			
		}
		// r.nextInt(350) + 1 gives x in 1..350, mapped to bands: 1..9, 10..49, then bands of 50 up
		// to 299, with 300..350 falling to the last point. For example x = 275 teleports to (28,
		// 63, -58). Every point uses the sender's current world.
		if(label.equalsIgnoreCase("join")){
			
			x = r.nextInt(350) + 1;
			if(x < 10){player.teleport(new Location(player.getWorld(), -76, 79, -11));arenaPlayers.add(player.getName());}
			else if(x >= 10 && x < 50){player.teleport(new Location(player.getWorld(),-76, 68, -80));arenaPlayers.add(player.getName());}
			else if(x >= 50 && x < 100){player.teleport(new Location(player.getWorld(), -8, 71, -28));arenaPlayers.add(player.getName());}
			else if(x >= 100 && x < 150){player.teleport(new Location(player.getWorld(), -10, 76, 27));arenaPlayers.add(player.getName());}
			else if(x >= 150 && x < 200){player.teleport(new Location(player.getWorld(), -58, 84, 68));arenaPlayers.add(player.getName());}
			else if(x >= 200 && x < 250){player.teleport(new Location(player.getWorld(), -62, 62, 12));arenaPlayers.add(player.getName());}
			else if(x >= 250 && x < 300){player.teleport(new Location(player.getWorld(), 28, 63, -58));arenaPlayers.add(player.getName());}
			else {player.teleport(new Location(player.getWorld(), 60, 64, -34));arenaPlayers.add(player.getName());}
			arenaPlayers.add(player.getName());
		}
		if(label.equalsIgnoreCase("spec")){player.setGameMode(GameMode.SPECTATOR);}
		// The spawn command is dispatched as the player, so it runs with that player's own
		// permissions.
		if(label.equalsIgnoreCase("play")){player.setGameMode(GameMode.SURVIVAL);Bukkit.dispatchCommand(player, "spawn");}
		

		// Allowed with a balance of 10000 or the ik.id permission; holders of ik.id are not
		// charged.
		if(label.equalsIgnoreCase("id")){
			if(this.econ.getBalance(player.getName()) >= 10000.0  || player.hasPermission("ik.id")){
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
					helmm.setDisplayName("Rowan's Helm Of Awesome");
					chestm.setDisplayName("Rowan's Chestplate Of Defeat");
					leggsm.setDisplayName("Rowan's Running Pants");
					bootsm.setDisplayName("Rowan's Treads of fire");
					// Protection 1 here, one level below the gifted armor.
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
					player.sendMessage(("You are now geared up enjoy!"));
					diamondKitPlayers.add(player.getName());
				
				// The permission check is made before manuaddp grants ik.id below, so a first-time
				// buyer is charged once and later uses are free.
				if(!player.hasPermission("ik.id")){Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco take "+ player.getName() + " 10000");}
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "manuaddp " +player.getName() + " ik.id");
				
			}
			else{player.sendMessage(ChatColor.RED + "You don't have enough funds! D:");}
		}
		// Gives iron armor, a Sharpness 5 diamond sword and a Power 4 bow, refusing once the
		// sender's name is in ironKitPlayers.
		if(label.equalsIgnoreCase("ik")){
			if(!ironKitPlayers.contains(player.getName())){
			
				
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
					helmm.setDisplayName("Rowan's Helm Of Awesome");
					chestm.setDisplayName("Rowan's Chestplate Of Defeat");
					leggsm.setDisplayName("Rowan's Running Pants");
					bootsm.setDisplayName("Rowan's Treads of fire");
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
					player.sendMessage(("You are now geared up enjoy!"));
					ironKitPlayers.add(player.getName());
				}
					else{player.sendMessage(ChatColor.RED + "You can only get 1 kit per life!");}
		}
		return true;
	}
	/**
	 * With regen on, the event is un-cancelled even if another listener cancelled it; with regen
	 * off, only SATIATED healing is stopped, so potions and other reasons still heal. It applies
	 * to every entity, not only players.
	 */
	@EventHandler
	public void onEntityRegainHealth(EntityRegainHealthEvent event)
	{
		if(regen == true){event.setCancelled(false);}
		
		else if(event.getRegainReason () == EntityRegainHealthEvent.RegainReason.SATIATED && regen == false){ 
			event.setCancelled(true);
			
		}
	}
	/**
	 * Schedules the iron kit 100 ticks after join, about five seconds at 20 ticks per second, on
	 * the main thread. The final local lets the anonymous Runnable capture the player; the kit is
	 * skipped if the name is already in ironKitPlayers when the task runs. This bow has Power 1.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		
		final Player playa = e.getPlayer();
		
		getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			
			public void run() {
				if(!ironKitPlayers.contains(playa.getName())){
					
					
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
						helmm.setDisplayName("Rowan's Helm Of Awesome");
						chestm.setDisplayName("Rowan's Chestplate Of Defeat");
						leggsm.setDisplayName("Rowan's Running Pants");
						bootsm.setDisplayName("Rowan's Treads of fire");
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
						playa.sendMessage(("You are now geared up enjoy!"));
						ironKitPlayers.add(playa.getName());
					}
					
			}
		}, 100L);
		
	}
	
	/**
	 * Clears drops, strikes lightning at the body, tells the dead player the killer's hearts,
	 * broadcasts the death, pays any killer, and schedules a kit 100 ticks later.
	 */
	@EventHandler
    public void onPlayerDeath(PlayerDeathEvent e){
            e.getDrops().clear();
            final Player playa = e.getEntity().getPlayer();
            World world = e.getEntity().getWorld();
            world.strikeLightning(e.getEntity().getLocation());
            if(playa.getKiller() != null){
                // Health is counted in half-hearts, so halving and truncating gives whole hearts:
                // a killer at 13.5 health shows 6/10. The message goes to the dead player, not the
                // killer.
                health = (int) (playa.getKiller().getHealth()/2);
                playa.sendMessage("The player you killed had this many hearts.: " + health + "/10");
            }
            arenaPlayers.remove(playa.getName());
            for(Player p : Bukkit.getOnlinePlayers()){
                    p.sendMessage("Oh, Noes " + e.getEntity().getName() + " Has Died :(");
            }
            
            // Payment goes through the console eco give command rather than econ. A diamond-marked
            // victim is worth 250 and loses the mark even when there is no killer; any other
            // victim with a killer is worth 50.
            if(diamondKitPlayers.contains(e.getEntity().getName())){
                if(playa.getKiller() != null){
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco give "+ playa.getKiller().getName() + " 250");
                playa.getKiller().sendMessage(ChatColor.RED + "[Server Monitor]: " + ChatColor.GREEN + "Good Kill, You just earned 250 vens!");
                }
                diamondKitPlayers.remove(e.getEntity().getName());
            }
            else if(playa.getKiller() != null){
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco give "+ playa.getKiller().getName() + " 50");
                playa.getKiller().sendMessage(ChatColor.RED + "[Server Monitor]: " + ChatColor.GREEN + "Good Kill, You just earned 50 vens!");
                }
            
            // Runs 100 ticks after the death on the main thread, using the captured player.
            getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                   
                   
                   public void run() {
                           arenaPlayers.remove(playa.getName());
                           // setHealth throws if the value exceeds the player's maximum health, so
                           // this relies on a maximum of at least 20.
                           playa.setHealth(20);
                                   
                                   // The iron kit is given here without checking or updating
                                   // ironKitPlayers, unlike the ik command and the join task.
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
                                   helmm.setDisplayName("Rowan's Helm Of Awesome");
                                   chestm.setDisplayName("Rowan's Chestplate Of Defeat");
                                   leggsm.setDisplayName("Rowan's Running Pants");
                                   bootsm.setDisplayName("Rowan's Treads of fire");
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
                                   playa.sendMessage(("You are now geared up enjoy!"));
                                   // getKiller is read again when the task runs, so the killer
                                   // gets these two apples only if it still resolves then.
                                   if(playa.getKiller() != null){playa.getKiller().getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 2));}
                           }
                           
                   
                           }, 100L);
           
            
            // Separate from the award in the delayed task, so a killer gets two golden apples at
            // once and two more 100 ticks later.
            if(playa.getKiller() != null){playa.getKiller().getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 2));}


    }
	/**
	 * Only player damagers are relabelled, using their own current health rounded down to hearts:
	 * 7.0 health gives 3/10. The label is written to both the display name and a visible custom
	 * name; the damaged entity is left unchanged.
	 */
	@EventHandler
	public void onPlayerHitEvent(EntityDamageByEntityEvent e){
		if(!(e.getDamager() instanceof Player)){return;}
		Player p = (Player)e.getDamager();
		int h = (int)(p.getHealth()/2);
		p.setDisplayName(p.getName() + " " + h + "/10");
		p.setCustomName(p.getName() + " " + h + "/10");
		p.setCustomNameVisible(true);
		
	}
	
}
