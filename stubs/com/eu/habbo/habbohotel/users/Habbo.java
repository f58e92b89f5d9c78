// Stand-in for the emulator's online user.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.habbohotel.rooms.Room;

public class Habbo {
    private final HabboInfo habboInfo = new HabboInfo();
    private final RoomUnit roomUnit = new RoomUnit();
    public Habbo(String name, int rank, Room room) { habboInfo.username = name; habboInfo.rank.id = rank; roomUnit.room = room; }
    public HabboInfo getHabboInfo() { return habboInfo; }
    public RoomUnit getRoomUnit() { return roomUnit; }
    /**
     * Prints the whisper to standard output, which the test reads; the real emulator sends it to
     * the user's client instead.
     */
    public void whisper(String text) { System.out.println("(whisper to " + habboInfo.username + ") " + text); }

    public static class HabboInfo {
        private String username;
        private final Rank rank = new Rank();
        public String getUsername() { return username; }
        public Rank getRank() { return rank; }
    }

    public static class Rank {
        private int id;
        public int getId() { return id; }
    }

    public static class RoomUnit {
        private Room room;
        public Room getRoom() { return room; }
        public void setRoom(Room room) { this.room = room; }
    }
}
