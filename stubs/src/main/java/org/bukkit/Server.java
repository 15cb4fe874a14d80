// Stand-in for a Minecraft server with the Bukkit API. It loads a plug-in jar by its plugin.yml, keeps the
// players, the clock and an in-memory economy (registered as Vault's Economy, as Vault would), fires the
// events, and answers the console commands that other plug-ins answer on a real server: eco, ci, manuaddp, spawn.
package org.bukkit;

import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Double> balances = new HashMap<>();
    private JavaPlugin plugin;
    private Set<String> commands = Set.of();

    public Server() {
        Bukkit.server = this;
        servicesManager.register(Economy.class, this::getBalance);
    }

    /** Reads plugin.yml from a plug-in jar (or classes folder), creates its main class and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(Path jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toUri().toURL()}, getClass().getClassLoader());
        URL description = loader.findResource("plugin.yml");
        if (description == null) {
            throw new IllegalArgumentException("no plugin.yml in " + jar);
        }
        Map<String, Object> yml;
        try (InputStream in = description.openStream()) {
            yml = new Yaml().load(in);
        }
        commands = ((Map<String, Object>) yml.getOrDefault("commands", Map.of())).keySet();
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public World getWorld() {
        return world;
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public double getBalance(String name) {
        return balances.getOrDefault(name, 0.0);
    }

    public Player join(String name) {
        Player player = new Player(name, world.getSpawnLocation());
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** The player dies with the inventory as drops; then the inventory is emptied. */
    public PlayerDeathEvent kill(Player player, Player killer) {
        // Unlike Bukkit, the killer is the one passed in, not the last player to hit, and the
        // drops are never spawned in the world.
        player.setHealth(0);
        player.setKiller(killer);
        List<ItemStack> drops = new ArrayList<>(player.getInventory().getStorageContents());
        Arrays.stream(player.getInventory().getArmorContents()).filter(Objects::nonNull).forEach(drops::add);
        PlayerDeathEvent event = new PlayerDeathEvent(player, drops);
        pluginManager.callEvent(event);
        player.getInventory().clear();
        return event;
    }

    public void hit(Player damager, Player victim, double damage) {
        pluginManager.callEvent(new EntityDamageByEntityEvent(damager));
        // Damage is applied in full after the handlers run, with no armour reduction and no way
        // for a handler to cancel it as Bukkit's damage event allows.
        victim.setHealth(Math.max(0, victim.getHealth() - damage));
    }

    public void regain(Player player, EntityRegainHealthEvent.RegainReason reason, double amount) {
        EntityRegainHealthEvent event = new EntityRegainHealthEvent(reason);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            // Capped at 20, not at the player's maximum-health attribute as in Bukkit.
            player.setHealth(Math.min(20, player.getHealth() + amount));
        }
    }

    public void tick(long ticks) {
        scheduler.tick(ticks);
    }

    /** Runs a command line without its slash: the plug-in's commands, then the ones the server answers. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        String label = words[0].toLowerCase();
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        // Only the names listed under commands in plugin.yml match; unlike Bukkit, their aliases
        // and declared permission are not honoured.
        if (commands.contains(label)) {
            // A false result is returned as is, where Bukkit would also send the command's usage
            // text from plugin.yml.
            return plugin.onCommand(sender, new Command(label), label, args);
        }
        switch (label) {
            case "eco":
                double balance = getBalance(args[1]);
                double amount = Double.parseDouble(args[2]);
                if (args[0].equals("give")) {
                    balances.put(args[1], balance + amount);
                } else if (args[0].equals("take") && balance >= amount) {
                    balances.put(args[1], balance - amount);
                } else {
                    sender.sendMessage("eco: can't " + args[0] + " " + args[2] + " from " + args[1] + ", who has " + balance);
                    return false;
                }
                return true;
            case "ci":
                players.get(args[0]).getInventory().clear();
                return true;
            case "manuaddp":
                players.get(args[0]).getPermissions().add(args[1]);
                return true;
            case "spawn":
                ((Player) sender).teleport(world.getSpawnLocation());
                return true;
            default:
                sender.sendMessage("Unknown command: " + label);
                return false;
        }
    }
}
