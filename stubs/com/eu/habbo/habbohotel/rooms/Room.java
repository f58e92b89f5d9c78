// Stand-in for an emulator room: a kick takes the user out of it.
package com.eu.habbo.habbohotel.rooms;

import com.eu.habbo.habbohotel.users.Habbo;

public class Room {
    private final int id;
    public Room(int id) { this.id = id; }
    public void kickHabbo(Habbo habbo, boolean alert) {
        habbo.getRoomUnit().setRoom(null);
        System.out.println(habbo.getHabboInfo().getUsername() + " was kicked from room " + id);
    }
}
