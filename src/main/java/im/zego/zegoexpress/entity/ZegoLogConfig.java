package im.zego.zegoexpress.entity;

public class ZegoLogConfig {
    /** Empty: setEngineConfig fills in the default log folder once the engine has an Application. */
    public String logPath = "";
    /**
     * The default limit is 5 * 1024 * 1024 = 5,242,880.
     */
    public long logSize = 5 * 1024 * 1024;
}
