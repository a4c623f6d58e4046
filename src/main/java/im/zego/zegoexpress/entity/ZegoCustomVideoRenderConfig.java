package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormatSeries;

/**
 * Custom render config: buffer type RAW_DATA and format family RGB by default, with engine
 * rendering off unless enableEngineRender is set to true.
 */
public class ZegoCustomVideoRenderConfig {
    public ZegoVideoBufferType bufferType = ZegoVideoBufferType.RAW_DATA;
    public ZegoVideoFrameFormatSeries frameFormatSeries = ZegoVideoFrameFormatSeries.RGB;
    public boolean enableEngineRender;
}
