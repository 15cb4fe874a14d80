// Stand-in for the Bukkit API's ItemStack: an amount of one material with a display name and enchantments,
// kept in an ItemMeta that getItemMeta hands out as a copy and setItemMeta takes back.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public void addEnchantment(Enchantment enchantment, int level) {
        meta.addEnchant(enchantment, level, false);
    }

    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
        return true;
    }

    @Override
    public String toString() {
        String name = meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"";
        return type + " x" + amount + name + (meta.getEnchants().isEmpty() ? "" : " " + meta.getEnchants());
    }
}
