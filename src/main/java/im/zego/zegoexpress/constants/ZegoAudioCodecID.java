/*
 * Audio codec choices with int codes from value(): DEFAULT 0, NORMAL 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoAudioCodecID {
    DEFAULT(0),
    NORMAL(1);

    private int value;

    private ZegoAudioCodecID(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
