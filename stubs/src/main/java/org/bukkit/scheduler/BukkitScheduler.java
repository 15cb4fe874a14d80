// Stand-in for the Bukkit API's BukkitScheduler: a delayed task runs when the server's clock reaches it.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long now;
    private int lastId;

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.add(Map.entry(now + delay, task));
        // The id only counts calls; no method here cancels a task by it, unlike Bukkit.
        return ++lastId;
    }

    public void tick(long ticks) {
        for (long end = now + ticks; now < end;) {
            now++;
            for (Map.Entry<Long, Runnable> task : List.copyOf(tasks)) {
                if (task.getKey() <= now) {
                    tasks.remove(task);
                    task.getValue().run();
                }
            }
        }
    }
}
