// Stand-in for the Bukkit API's Enchantment: the enchantments the kits put on.
package org.bukkit.enchantments;

public enum Enchantment {
    PROTECTION_ENVIRONMENTAL, DAMAGE_ALL, ARROW_DAMAGE, ARROW_INFINITE
}
