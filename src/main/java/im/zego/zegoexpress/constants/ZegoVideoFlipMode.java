/*
 * Video flip modes with int codes from value(): NO_FLIP 0, X_FLIP 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoVideoFlipMode {
    NO_FLIP(0),
    X_FLIP(1);

    private int value;

    private ZegoVideoFlipMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
