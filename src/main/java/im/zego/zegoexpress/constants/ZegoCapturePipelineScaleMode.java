/*
 * Capture pipeline scale modes with int codes from value(): PRE 0, POST 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoCapturePipelineScaleMode {
    PRE(0),
    POST(1);

    private int value;

    private ZegoCapturePipelineScaleMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
