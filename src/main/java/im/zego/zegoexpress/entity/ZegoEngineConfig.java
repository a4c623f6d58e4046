/*
 * Settings passed to setEngineConfig: string switches in advancedConfig, optional custom render
 * and capture configs per channel, and a log config. Per the rules test, setEngineConfig throws
 * when logConfig is null.
 */
package im.zego.zegoexpress.entity;

import java.util.HashMap;

public class ZegoEngineConfig {
    public HashMap<String, String> advancedConfig = new HashMap<>();
    public ZegoCustomVideoRenderConfig customVideoRenderConfig;
    public ZegoCustomVideoCaptureConfig customVideoCaptureMainConfig;
    public ZegoCustomVideoCaptureConfig customVideoCaptureAuxConfig;
    public ZegoLogConfig logConfig = new ZegoLogConfig();
}
