/*
 * Gets the error code of stopping a mixer task, nothing else.
 */
package im.zego.zegoexpress.callback;

public interface IZegoMixerStopCallback {
    void onMixerStopResult(int errorCode);
}
