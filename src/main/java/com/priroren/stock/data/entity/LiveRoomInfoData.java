/*
 * Holds a room's name, int id, type and status as public fields without accessors.
 */
package com.priroren.stock.data.entity;

public class LiveRoomInfoData {

    public String roomName;
    public int roomId;
    public int roomType;
    public int roomStatus;

}
