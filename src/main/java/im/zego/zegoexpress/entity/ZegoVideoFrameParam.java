/*
 * One raw frame's layout: four stride slots, format, width, height and rotation.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;

public class ZegoVideoFrameParam {
    public int[] strides = new int[4];
    public ZegoVideoFrameFormat format;
    public int width;
    public int height;
    public int rotation;
}
