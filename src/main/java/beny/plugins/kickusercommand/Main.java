/*
 * Adds a kickuser chat command to the emulator as a plugin. Once the emulator is loaded, it adds a
 * cmd_kickuser permission column, registers the command's texts and builds the command from the
 * registered key text, and config updates rebuild the command. The texts must be registered before
 * reloadCommands runs, because the command keys are read from them.
 */
package beny.plugins.kickusercommand;

import beny.plugins.kickusercommand.commands.KickCommand;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorConfigUpdatedEvent;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main extends HabboPlugin implements EventListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(Main.class);

    @Override
    public void onEnable() throws Exception {
        Emulator.getPluginManager().registerEvents(this, this);
        // If the emulator is already ready, the loaded event has already fired, so setup runs
        // directly; passing null is fine because the handler never reads its event.
        if (Emulator.isReady && !Emulator.isShuttingDown) {
            this.onEmulatorLoaded(null);
        }
    }

    /**
     * Returns true only when the ALTER succeeds. Any SQLException, such as the column already
     * existing on a later start, gives false, so the caller skips the permission reload.
     */
    private static boolean registerPermission(String name, String options, String defaultValue) {
        try {
            try (Connection connection = Emulator.getDatabase().getDataSource().getConnection()) {
                try (PreparedStatement statement = connection.prepareStatement("ALTER TABLE  `permissions` ADD  `" + name + "` ENUM(  " + options + " ) NOT NULL DEFAULT  '" + defaultValue + "'")) {
                    statement.execute();
                }
            }

            return true;
        } catch (SQLException e) {
        }

        return false;
    }

    @EventHandler
    public void onEmulatorLoaded(EmulatorLoadedEvent event) {
        // Permissions are reloaded only when the column was newly added, so the loaded permission
        // set includes it.
        boolean reloadPermissions = registerPermission("cmd_kickuser", "'0', '1', '2'", "0");
        if (reloadPermissions) {
            Emulator.getGameEnvironment().getPermissionsManager().reload();
        }

        Emulator.getTexts().register("commands.description.cmd_kickuser", ":kickuser [user]");
        Emulator.getTexts().register("commands.keys.cmd_kickuser", "kickuser");
        Emulator.getTexts().register("cmd_kickuser.errors.invalid_usage", "Invalid usage. Use :kickuser [user]");
        Emulator.getTexts().register("cmd_kickuser.errors.not_found", "%user% was not found in any room");
        Emulator.getTexts().register("cmd_kickuser.errors.is_self", "Cannot kick yourself");
        Emulator.getTexts().register("cmd_kickuser.errors.is_superior", "Cannot kick someone who is a higher rank than you");

        this.reloadCommands();
    }

    @EventHandler
    public void onEmulatorConfigUpdatedEvent(EmulatorConfigUpdatedEvent event) {
        // Before the emulator is ready, onEmulatorLoaded registers the command anyway.
        if (!Emulator.isReady) return;

        this.reloadCommands();
    }

    private void reloadCommands() {
        try {
            // The key text may list aliases separated by semicolons: "kickuser;ku" gives two keys,
            // while the value registered above gives only "kickuser".
            CommandHandler.addCommand(new KickCommand("cmd_kickuser", Emulator.getTexts().getValue("commands.keys.cmd_kickuser").split(";")));
        } catch (Exception ex) {
            LOGGER.error(ex.toString());
        }
    }

    @Override
    public void onDisable() throws Exception {

    }

    @Override
    public boolean hasPermission(Habbo habbo, String permission) {
        return false;
    }
}
