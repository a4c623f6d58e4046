/*
 * Remote camera or mic states with int codes: OPEN 0, DISABLE 1.
 */
package im.zego.zegoexpress.constants;

public enum ZegoRemoteDeviceState {
    OPEN(0),
    DISABLE(1);

    private int value;

    private ZegoRemoteDeviceState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
