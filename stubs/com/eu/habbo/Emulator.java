// Stand-in for the hotel emulator: only what the plugin and the start call.
package com.eu.habbo;

import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;

import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.*;
import javax.sql.DataSource;

import org.mariadb.jdbc.MariaDbDataSource;

public class Emulator {
    public static boolean isReady, isShuttingDown;
    private static final Texts texts = new Texts();
    private static final PluginManager pluginManager = new PluginManager();
    private static final Map<String, Habbo> online = new HashMap<>();

    /**
     * Each call here builds a new data source from the db.url property or a local default; the
     * real emulator returns one shared database set up from its config.
     */
    public static Database getDatabase() { return new Database(); }
    public static Texts getTexts() { return texts; }
    public static PluginManager getPluginManager() { return pluginManager; }
    public static GameEnvironment getGameEnvironment() { return new GameEnvironment(); }

    public static void main(String[] args) throws Exception {
        Room room = new Room(1);
        for (String arg : args) {
            String[] user = arg.split(":");
            online.put(user[0], new Habbo(user[0], Integer.parseInt(user[1]), room));
        }
        String json = new Scanner(Emulator.class.getResourceAsStream("/plugin.json")).useDelimiter("\\A").next();
        ((HabboPlugin) Class.forName(json.replaceAll("(?s).*\"main\": *\"([^\"]+)\".*", "$1")).getDeclaredConstructor().newInstance()).onEnable();
        isReady = true;
        pluginManager.fireEvent(new EmulatorLoadedEvent());
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] chat = in.nextLine().split(" ", 2);
            Habbo habbo = online.get(chat[0]);
            if (habbo != null && chat.length == 2) CommandHandler.handleCommand(new GameClient(habbo), chat[1]);
        }
    }

    public static class Database {
        public DataSource getDataSource() throws SQLException {
            return new MariaDbDataSource(System.getProperty("db.url", "jdbc:mariadb://localhost/habbo?user=habbo&password=habbo"));
        }
    }

    // register keeps a text that the hotel has set.
    public static class Texts {
        private final Map<String, String> texts = new HashMap<>();
        public void register(String key, String value) { texts.putIfAbsent(key, value); }
        public void setValue(String key, String value) { texts.put(key, value); }
        public String getValue(String key) { return texts.get(key); }
    }

    public static class PluginManager {
        private final List<EventListener> listeners = new ArrayList<>();
        public void registerEvents(HabboPlugin plugin, EventListener listener) { listeners.add(listener); }
        public void fireEvent(Object event) throws Exception {
            for (EventListener listener : listeners)
                for (Method method : listener.getClass().getMethods())
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                        method.invoke(listener, event);
        }
    }

    public static class GameEnvironment {
        public HabboManager getHabboManager() { return new HabboManager(); }
        public PermissionsManager getPermissionsManager() { return new PermissionsManager(); }
    }

    public static class HabboManager {
        public Habbo getHabbo(String name) { return online.get(name); }
    }

    public static class PermissionsManager {
        // The emulator re-reads its rank permissions here.
        public void reload() { System.out.println("Permissions reloaded"); }
    }
}
