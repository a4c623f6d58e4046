package im.zego.zegoexpress;

/**
 * A media player handle, made and destroyed through ZegoExpressEngine.
 */
public class ZegoMediaPlayer {
    /**
     * The native engine's index of this player.
     */
    final int index;

    /**
     * Package-private like ZegoExpressEngine's: players come from createMediaPlayer.
     */
    ZegoMediaPlayer(int index) {
        // The index never changes; ZegoMediaPlayerJni matches handles by identity as well as by
        // index.
        this.index = index;
    }
}
