/*
 * Room options: a member count limit and a user status notify flag.
 */
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public int maxMemberCount;
    public boolean isUserStatusNotify;
}
