/*
 * Told when custom video capture should start or stop on a publish channel.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPublishChannel;

public interface IZegoCustomVideoCaptureHandler {
    void onStart(ZegoPublishChannel channel);

    void onStop(ZegoPublishChannel channel);
}
