/*
 * Player video layers with int codes from value(): AUTO 0, BASE 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoPlayerVideoLayer {
    AUTO(0),
    BASE(1);

    private int value;

    private ZegoPlayerVideoLayer(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
