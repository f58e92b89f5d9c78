// Stand-in for the emulator's command handler: a chat ":key word ..." runs the command with that key.
package com.eu.habbo.habbohotel.commands;

import com.eu.habbo.habbohotel.gameclients.GameClient;

import java.util.*;

public class CommandHandler {
    private static final Map<String, Command> commands = new HashMap<>();
    public static void addCommand(Command command) { commands.put(command.permission, command); }
    public static void handleCommand(GameClient gameClient, String message) throws Exception {
        if (!message.startsWith(":")) return;
        String[] args = message.substring(1).split(" ");
        for (Command command : commands.values())
            if (Arrays.asList(command.keys).contains(args[0])) command.handle(gameClient, args);
    }
}
