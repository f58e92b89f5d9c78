/*
 * Handles the kickuser command. It requires the caller to be in a room, then looks up the named
 * user. It whispers an error for missing arguments, an unknown user, a self-target or a
 * higher-ranked target, and otherwise kicks the target from whatever room they are in.
 */
package beny.plugins.kickusercommand.commands;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.Habbo;

public class KickCommand extends Command {
   public KickCommand(String permission, String[] keys) {
      super(permission, keys);
   }

   @Override
   public boolean handle(GameClient gameClient, String[] args) throws Exception {
      Habbo habbo = gameClient.getHabbo();
      if (habbo == null) return false;

      if (habbo.getRoomUnit() == null) {
         return false;
      }

      Room room = habbo.getRoomUnit().getRoom();
      if (room == null) {
         return false;
      }

      // args[0] holds the command word, so the target name is args[1].
      if (args.length < 2) {
         habbo.whisper(Emulator.getTexts().getValue("cmd_kickuser.errors.invalid_usage"));
         return true;
      }

      Habbo foundHabbo = Emulator.getGameEnvironment().getHabboManager().getHabbo(args[1]);

      if (foundHabbo == null) {
         habbo.whisper(Emulator.getTexts().getValue("cmd_kickuser.errors.not_found").replace("%user%", args[1]));
         return true;
      }

      if (foundHabbo == habbo) {
         habbo.whisper(Emulator.getTexts().getValue("cmd_kickuser.errors.is_self"));
         return true;
      }

      // Only a strictly higher rank id blocks the kick: a caller of rank 5 cannot kick rank 7 but
      // can kick another rank 5.
      if (foundHabbo.getHabboInfo().getRank().getId() > habbo.getHabboInfo().getRank().getId()) {
         habbo.whisper(Emulator.getTexts().getValue("cmd_kickuser.errors.is_superior"));
         return true;
      }

      
      // The target's own room is used, which need not be the caller's room.
      if (foundHabbo.getRoomUnit() != null) {
         Room foundRoom = foundHabbo.getRoomUnit().getRoom();
         if (foundRoom != null) {
           foundRoom.kickHabbo(foundHabbo, true);
         }
      }

      return true;
   } 
}
