package beny.plugins.kickusercommand;

import static org.junit.Assert.assertEquals;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.plugin.events.emulator.EmulatorConfigUpdatedEvent;

import java.io.*;
import java.sql.*;

import org.junit.Test;

public class MainTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * Returns what was printed since the last call, with mod's whisper prefix shortened to "~",
     * then empties the buffer so each assertion sees only new output.
     */
    private String printed() { String text = out.toString().replace("(whisper to mod) ", "~"); out.reset(); return text; }

    @Test
    public void loadsKicksAndRegistersAgain() throws Exception {
        try (Statement sql = Emulator.getDatabase().getDataSource().getConnection().createStatement()) {
            sql.execute("DROP TABLE IF EXISTS permissions");
            sql.execute("CREATE TABLE permissions (id INT)");
            // Both streams must be swapped before main, which reads chat lines from standard input
            // until they run out.
            System.setOut(new PrintStream(out));
            System.setIn(new ByteArrayInputStream("mod :kickuser\nmod :kick nobody\nmod :kick mod\nmod :kick admin\nmod :kick bob\nmod :kick bob".getBytes()));
            // Set before main so the plugin can read it; both ":kickuser" and ":kick" then reach
            // the command, as the input lines use.
            Emulator.getTexts().setValue("commands.keys.cmd_kickuser", "kickuser;kick");
            // All three users share room 1: bob equals mod's rank 5 and can be kicked, while
            // admin's 7 is higher and is refused.
            Emulator.main(new String[] {"mod:5", "bob:5", "admin:7"});
            assertEquals("Permissions reloaded\n~Invalid usage. Use :kickuser [user]\n~nobody was not found in any room\n~Cannot kick yourself\n"
                    + "~Cannot kick someone who is a higher rank than you\nbob was kicked from room 1\n", printed());
            ResultSet column = sql.executeQuery("SHOW COLUMNS FROM permissions LIKE 'cmd_kickuser'");
            column.next();
            assertEquals("enum('0','1','2') 0", column.getString("Type") + " " + column.getString("Default"));
        }
        String usage = "~Invalid usage. Use :kickuser [user]\n";
        GameClient mod = new GameClient(Emulator.getGameEnvironment().getHabboManager().getHabbo("mod"));
        for (boolean ready : new boolean[] {true, false}) {
            Emulator.isReady = ready;
            // A new key on each pass keeps the command registered in an earlier pass from
            // answering.
            Emulator.getTexts().setValue("commands.keys.cmd_kickuser", "key" + ready);
            Emulator.getPluginManager().fireEvent(new EmulatorConfigUpdatedEvent());
            CommandHandler.handleCommand(mod, ":key" + ready);
            assertEquals(ready ? usage : "", printed());
        }
        Emulator.isReady = true;
        new Main().onEnable();
        CommandHandler.handleCommand(mod, ":keyfalse");
        assertEquals(usage, printed());
    }
}
