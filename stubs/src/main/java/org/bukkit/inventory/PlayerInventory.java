// Stand-in for the Bukkit API's PlayerInventory: four armour slots and the items a player carries.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {
    private ItemStack helmet;
    private ItemStack chestplate;
    private ItemStack leggings;
    private ItemStack boots;
    private final List<ItemStack> items = new ArrayList<>();

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public void setChestplate(ItemStack chestplate) {
        this.chestplate = chestplate;
    }

    public void setLeggings(ItemStack leggings) {
        this.leggings = leggings;
    }

    public void setBoots(ItemStack boots) {
        this.boots = boots;
    }

    public ItemStack[] getArmorContents() {
        return new ItemStack[] {boots, leggings, chestplate, helmet};
    }

    public void addItem(ItemStack... stacks) {
        // Appends each stack unmerged and without a slot limit; Bukkit's addItem merges stacks and
        // returns what did not fit.
        items.addAll(Arrays.asList(stacks));
    }

    public List<ItemStack> getStorageContents() {
        return items;
    }

    public void clear() {
        helmet = chestplate = leggings = boots = null;
        items.clear();
    }
}
