// Stand-in for the Bukkit API's Material: the items the kits hand out.
package org.bukkit;

public enum Material {
    IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS,
    DIAMOND_SWORD, BOW, ARROW, GOLDEN_APPLE
}
