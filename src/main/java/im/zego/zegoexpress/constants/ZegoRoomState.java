/*
 * Room states with int codes: DISCONNECTED 0, CONNECTING 1, CONNECTED 2; tests pass value() in.
 */
package im.zego.zegoexpress.constants;

public enum ZegoRoomState {
    DISCONNECTED(0),
    CONNECTING(1),
    CONNECTED(2);

    private int value;

    private ZegoRoomState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
