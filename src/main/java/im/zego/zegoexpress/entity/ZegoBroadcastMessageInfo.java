/*
 * A received broadcast message: text, numeric ID, send time, sender.
 */
package im.zego.zegoexpress.entity;

public class ZegoBroadcastMessageInfo {
    public String message;
    public long messageID;
    public long sendTime;
    public ZegoUser fromUser;
}
