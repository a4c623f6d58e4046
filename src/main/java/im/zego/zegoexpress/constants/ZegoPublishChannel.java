/*
 * Publish channels with int codes from value(): MAIN 0, AUX 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN(0),
    AUX(1);

    private int value;

    private ZegoPublishChannel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
