// The stand-in server's console: loads a kit jar by its plugin.yml, then plays out the lines it reads.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityRegainHealthEvent.RegainReason;

/**
 * Loads the kit jar named by the one argument, then turns each stdin line into a Server call:
 * "/..." runs as the console, "NAME /..." as that player, and other first words pick join, kill,
 * hit, regain, tick or show. An unknown player name, or any other RuntimeException, prints "! "
 * and reading goes on.
 */
public final class Console {
    private static final String HELP = "join NAME | NAME /COMMAND ARGS | /COMMAND ARGS | kill NAME [KILLER]"
            + " | hit DAMAGER VICTIM AMOUNT | regain NAME REASON AMOUNT | tick N | show NAME";

    private Console() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar stubs/target/stubs.jar KIT_JAR");
            System.exit(2);
        }
        Server server = new Server();
        System.out.println("enabled " + server.load(Path.of(args[0])).getClass().getName() + "; " + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            try {
                run(server, line.trim());
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
    }

    private static void run(Server server, String line) {
        String[] w = line.split("\\s+");
        if (line.isEmpty()) {
            return;
        }
        if (line.startsWith("/")) {
            server.dispatchCommand(server.getConsoleSender(), line.substring(1));
            return;
        }
        switch (w[0]) {
            case "join" -> server.join(w[1]);
            case "kill" -> server.kill(player(server, w[1]), w.length > 2 ? player(server, w[2]) : null);
            case "hit" -> server.hit(player(server, w[1]), player(server, w[2]), Double.parseDouble(w[3]));
            case "regain" -> server.regain(player(server, w[1]), RegainReason.valueOf(w[2]), Double.parseDouble(w[3]));
            case "tick" -> server.tick(Long.parseLong(w[1]));
            case "show" -> show(server, player(server, w[1]));
            default -> {
                if (w.length > 1 && w[1].startsWith("/")) {
                    server.dispatchCommand(player(server, w[0]), line.substring(line.indexOf('/') + 1));
                } else {
                    System.out.println("? " + HELP);
                }
            }
        }
    }

    private static Player player(Server server, String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    private static void show(Server server, Player p) {
        System.out.println(p.getName() + " at " + p.getLocation() + ", health " + p.getHealth() + ", " + p.getGameMode()
                + ", display name " + p.getDisplayName() + ", custom name " + p.getCustomName()
                + (p.isCustomNameVisible() ? " (shown)" : "") + ", permissions " + p.getPermissions()
                + ", balance " + server.getBalance(p.getName()));
        System.out.println("  armour " + Arrays.toString(p.getInventory().getArmorContents()));
        System.out.println("  items " + p.getInventory().getStorageContents());
    }
}
