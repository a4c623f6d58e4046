package im.zego.zegoexpress;

import java.util.TreeSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native engine library's media player part behind ZegoMediaPlayerJni: it only
 * hands out player indexes, with no media behind them.
 */
@Implements(className = "im.zego.zegoexpress.ZegoMediaPlayerJni", isInAndroidSdk = false)
public class ShadowZegoMediaPlayerJni {
    private static TreeSet<Integer> usedIndexes = new TreeSet<>();

    /** The lowest free index. */
    @Implementation
    protected static int createMediaPlayerJni() {
        int index = 0;
        while (usedIndexes.contains(index)) {
            index++;
        }
        usedIndexes.add(index);
        return index;
    }

    @Implementation
    protected static int destroyMediaPlayerJni(int index) {
        usedIndexes.remove(index);
        return 0;
    }
}
