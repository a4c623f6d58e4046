/*
 * Message languages, ENGLISH 0 and CHINESE 1, chosen through setDebugVerbose.
 */
package im.zego.zegoexpress.constants;

public enum ZegoLanguage {
    ENGLISH(0),
    CHINESE(1);

    private int value;

    private ZegoLanguage(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
