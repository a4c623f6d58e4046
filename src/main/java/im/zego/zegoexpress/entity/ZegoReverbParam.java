/*
 * A reverb parameter type with no fields, so its instances carry nothing.
 */
package im.zego.zegoexpress.entity;

public class ZegoReverbParam {
}
