/*
 * Player states with int codes from value(): NO_PLAY 0, PLAY_REQUESTING 1, PLAYING 2.
 */
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY(0),
    PLAY_REQUESTING(1),
    PLAYING(2);

    private int value;

    private ZegoPlayerState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
