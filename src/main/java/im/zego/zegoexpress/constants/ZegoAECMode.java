/*
 * Two AEC modes with int codes from value(): AGGRESSIVE 0, SOFT 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoAECMode {
    AGGRESSIVE(0),
    SOFT(1);

    private int value;

    private ZegoAECMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
