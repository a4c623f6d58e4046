/*
 * Modes for the minimum video bitrate under traffic control: NO_VIDEO 0, ULTRA_LOW_FPS 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoTrafficControlMinVideoBitrateMode {
    NO_VIDEO(0),
    ULTRA_LOW_FPS(1);

    private int value;

    private ZegoTrafficControlMinVideoBitrateMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
