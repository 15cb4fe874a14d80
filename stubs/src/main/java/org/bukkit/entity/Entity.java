// Stand-in for the Bukkit API's Entity: what can deal damage.
package org.bukkit.entity;

public interface Entity {
}
