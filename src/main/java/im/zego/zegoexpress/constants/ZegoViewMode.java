/*
 * View fitting modes with int codes from value(): ASPECT_FIT 0, ASPECT_FILL 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT(0),
    ASPECT_FILL(1);

    private int value;

    private ZegoViewMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
