/*
 * Player media events with int codes from value(): AUDIO_BREAK_OCCUR 0, AUDIO_BREAK_RESUME 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoPlayerMediaEvent {
    AUDIO_BREAK_OCCUR(0),
    AUDIO_BREAK_RESUME(1);

    private int value;

    private ZegoPlayerMediaEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
