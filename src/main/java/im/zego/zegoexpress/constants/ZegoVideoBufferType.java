/*
 * Video buffer types with int codes: RAW_DATA 0, SURFACE_TEXTURE 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoVideoBufferType {
    RAW_DATA(0),
    SURFACE_TEXTURE(1);

    private int value;

    private ZegoVideoBufferType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
