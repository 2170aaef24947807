// Stand-in for the Paper server, plugin manager and scheduler, run from console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;
import org.bukkit.boss.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<BossBar> bossBars = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Runnable> timers = new ArrayList<>();
    private JavaPlugin plugin;
    private long tick;

    public static void main(String[] args) throws Exception {
        Server server = start();
        Scanner in = new Scanner(System.in);
        String line;
        while (in.hasNextLine() && !(line = in.nextLine()).equals("stop")) {
            server.console(line);
        }
        server.console("stop");
    }

    public static Server start() throws ReflectiveOperationException {
        Server server = Bukkit.server = new Server();
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        server.plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        server.plugin.onEnable();
        return server;
    }

    public void console(String line) {
        String[] words = line.split(" ", -1);
        int at = words[0].equals("complete") ? 1 : 0;
        String[] args = Arrays.copyOfRange(words, at + 1, words.length);
        try {
            Command command = plugin.getCommand(words[at]);
            switch (words[0]) {
                case "join" -> {
                    players.put(words[1], new Player(words[1]));
                    callEvent(new PlayerJoinEvent(players.get(words[1])));
                }
                case "quit" -> callEvent(new PlayerQuitEvent(players.remove(words[1])));
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        tick++;
                        timers.forEach(Runnable::run);
                    }
                }
                case "show" -> show(players.get(words[1]));
                case "stop" -> plugin.onDisable();
                case "complete" -> System.out.println(command.completer.onTabComplete(System.out::println, command, words[1], args));
                default -> command.executor.onCommand(System.out::println, command, words[0], args);
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
    }

    private void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    private void show(Player player) {
        LegacyComponentSerializer legacy = LegacyComponentSerializer.legacySection();
        player.getScoreboard().sidebar().forEach(System.out::println);
        bossBars.stream().filter(bar -> bar.players.contains(player))
                .forEach(bar -> System.out.println("Boss bar: " + bar.title + " (" + bar.color + ")"));
        System.out.println("Tab header: " + legacy.serialize(player.header) + "\nTab footer: " + legacy.serialize(player.footer));
    }

    /**
     * Ignores the plugin, which Bukkit records as the listener's owner.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Ignores the plugin and returns no task handle, unlike Bukkit's BukkitTask. Ticks pass only
     * on console "tick" lines, so delay 0 and period 5 registered at tick 0 run at ticks 1, 5 and
     * 10 of "tick 10".
     */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        long[] next = {tick + delay};
        timers.add(() -> {
            if (tick >= next[0]) {
                next[0] += period;
                task.run();
            }
        });
    }

    public Collection<Player> getOnlinePlayers() { return players.values(); }

    public ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }

    /**
     * Drops the style, which Bukkit's bar keeps.
     */
    public BossBar createBossBar(String title, BarColor color, BarStyle style) {
        bossBars.add(new BossBar(title, color));
        return bossBars.get(bossBars.size() - 1);
    }
}
