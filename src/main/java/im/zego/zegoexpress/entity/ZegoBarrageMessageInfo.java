/*
 * A received barrage message: text, string ID, send time, sender.
 */
package im.zego.zegoexpress.entity;

public class ZegoBarrageMessageInfo {
    public String message;
    public String messageID;
    public long sendTime;
    public ZegoUser fromUser;
}
