/*
 * One debug layer, DEBUG_LAYER_JNI, whose value() returns 0.
 */
package im.zego.zegoexpress.constants;

public enum ZegoDebugLayer {
    DEBUG_LAYER_JNI(0);

    private int value;

    private ZegoDebugLayer(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
