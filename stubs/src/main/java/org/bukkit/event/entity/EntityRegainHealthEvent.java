// Stand-in for the Bukkit API's EntityRegainHealthEvent: health is regained unless a handler cancels it.
package org.bukkit.event.entity;

public class EntityRegainHealthEvent {
    public enum RegainReason {
        REGEN, SATIATED, EATING, MAGIC
    }

    private final RegainReason regainReason;
    private boolean cancelled;

    public EntityRegainHealthEvent(RegainReason regainReason) {
        this.regainReason = regainReason;
    }

    public RegainReason getRegainReason() {
        return regainReason;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
