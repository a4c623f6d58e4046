/*
 * Player options: a video layer and a CDN config, both null unless set.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;

public class ZegoPlayerConfig {
    public ZegoPlayerVideoLayer videoLayer;
    public ZegoCDNConfig cdnConfig;
}
