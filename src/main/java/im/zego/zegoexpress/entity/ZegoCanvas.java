/*
 * Where video is drawn: a view object, a view mode and a background color set by hand.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoViewMode;

public class ZegoCanvas {
    public Object view;
    public ZegoViewMode viewMode;
    public int backgroundColor;

    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
