// Stand-in for the Bukkit API's GameMode: the modes the kits set.
package org.bukkit;

public enum GameMode {
    SURVIVAL, SPECTATOR
}
