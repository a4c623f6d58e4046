/*
 * Gets the error code of adding or removing a CDN URL.
 */
package im.zego.zegoexpress.callback;

public interface IZegoPublisherUpdateCdnUrlCallback {
    void onPublisherUpdateCdnUrlResult(int errorCode);
}
