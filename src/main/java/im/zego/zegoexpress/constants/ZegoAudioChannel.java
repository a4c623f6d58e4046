/*
 * Audio channel layouts with int codes from value(): MONO 0, STEREO 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoAudioChannel {
    MONO(0),
    STEREO(1);

    private int value;

    private ZegoAudioChannel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
