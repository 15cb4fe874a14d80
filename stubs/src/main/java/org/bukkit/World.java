// Stand-in for the Bukkit API's World: a named world with a spawn point, where lightning is printed.
package org.bukkit;

public class World {
    private final String name;
    private Location lastLightning;

    public World(String name) {
        this.name = name;
    }

    public Location getSpawnLocation() {
        return new Location(this, 0, 64, 0);
    }

    public void strikeLightning(Location location) {
        lastLightning = location;
        System.out.println("* lightning strikes " + location);
    }

    public Location getLastLightning() {
        return lastLightning;
    }

    @Override
    public String toString() {
        return name;
    }
}
