package im.zego.zegoexpress;

import java.util.HashMap;

/**
 * Every access to mediaPlayers holds the class lock, so create, destroy and destroy-all never
 * interleave.
 */
final class ZegoMediaPlayerJni {
    /**
     * The live players, keyed by their native index.
     */
    private static HashMap<Integer, ZegoMediaPlayer> mediaPlayers = new HashMap<>();

    static ZegoMediaPlayer createMediaPlayer() {
        synchronized (ZegoMediaPlayerJni.class) {
            int index = createMediaPlayerJni();
            ZegoMediaPlayer player = new ZegoMediaPlayer(index);
            // If the native side reuses an index, the new handle replaces the stale one, and
            // destroying the stale one is then ignored.
            mediaPlayers.put(index, player);
            return player;
        }
    }

    /**
     * A player that is not live, such as one destroyed already, is left alone, so that its index,
     * which the native engine may have handed to a newer player, is not freed twice.
     */
    static void destroyMediaPlayer(ZegoMediaPlayer player) {
        synchronized (ZegoMediaPlayerJni.class) {
            if (mediaPlayers.get(player.index) == player) {
                mediaPlayers.remove(player.index);
                destroyMediaPlayerJni(player.index);
            }
        }
    }

    static void destroyAllMediaPlayer() {
        synchronized (ZegoMediaPlayerJni.class) {
            // The map is cleared after the loop, not inside it, so iteration never sees a
            // ConcurrentModificationException.
            for (Integer index : mediaPlayers.keySet()) {
                destroyMediaPlayerJni(index);
            }
            mediaPlayers.clear();
        }
    }

    private native static int createMediaPlayerJni();
    private native static int destroyMediaPlayerJni(int index);
}
