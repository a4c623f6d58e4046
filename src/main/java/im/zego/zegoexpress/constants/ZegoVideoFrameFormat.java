/*
 * Raw video frame formats with int codes from value(): I420 0, NV21 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoVideoFrameFormat {
    I420(0),
    NV21(1);

    private int value;

    private ZegoVideoFrameFormat(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
