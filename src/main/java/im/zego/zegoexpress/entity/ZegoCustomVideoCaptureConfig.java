/*
 * Custom capture config for one channel; its buffer type starts as RAW_DATA.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;

public class ZegoCustomVideoCaptureConfig {
    public ZegoVideoBufferType bufferType = ZegoVideoBufferType.RAW_DATA;
}
