/*
 * Debug levels with int codes from value(): INFO 0, ERROR 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoDebugLevel {
    INFO(0),
    ERROR(1);

    private int value;

    private ZegoDebugLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
