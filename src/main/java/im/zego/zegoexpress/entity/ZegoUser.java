/*
 * A room user, identified by userID and shown by userName.
 */
package im.zego.zegoexpress.entity;

public class ZegoUser {
    public String userID;
    public String userName;
}
