/*
 * List update kinds with int codes from value(): ADD 0, DELETE 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD(0),
    DELETE(1);

    private int value;

    private ZegoUpdateType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
