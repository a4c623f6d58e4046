/*
 * Frame format families with int codes from value(): RGB 0, YUV 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoVideoFrameFormatSeries {
    RGB(0),
    YUV(1);

    private int value;

    private ZegoVideoFrameFormatSeries(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
