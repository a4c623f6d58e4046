/*
 * Called back by destroyEngine when destruction completes; a null callback is also accepted.
 */
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
