// Stand-in for the Bukkit API's Player: a connected player's state (inventory, location, health, game mode,
// names, permissions, killer); each message the player gets is kept and printed with the player's name.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements Entity, CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new TreeSet<>();
    private final List<String> messages = new ArrayList<>();
    private Location location;
    private double health = 20;
    private GameMode gameMode = GameMode.SURVIVAL;
    private String displayName;
    private String customName;
    private boolean customNameVisible;
    private Player killer;

    public Player(String name, Location location) {
        this.name = name;
        this.displayName = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public Player getPlayer() {
        return this;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public boolean teleport(Location location) {
        // Always true and fires no PlayerTeleportEvent, whereas Bukkit's teleport can fail or be
        // cancelled.
        this.location = location;
        return true;
    }

    public World getWorld() {
        return location.world();
    }

    public Location getLocation() {
        return location;
    }

    public boolean hasPermission(String permission) {
        // Only names added to this set count; Bukkit also grants a permission by its plugin.yml
        // default and to operators.
        return permissions.contains(permission);
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // Any value is stored; Bukkit throws IllegalArgumentException for health below zero or
        // above the maximum.
        this.health = health;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }
}
