// Stand-in for Vault's Economy: the balance the kits read; the stand-in server provides it.
package net.milkbowl.vault.economy;

public interface Economy {
    double getBalance(String playerName);
}
