/*
 * Mirror modes with int codes from value(): ONLY_PREVIEW_MIRROR 0, NO_MIRROR 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoVideoMirrorMode {
    ONLY_PREVIEW_MIRROR(0),
    NO_MIRROR(1);

    private int value;

    private ZegoVideoMirrorMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
