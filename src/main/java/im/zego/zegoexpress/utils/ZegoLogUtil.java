package im.zego.zegoexpress.utils;

import android.content.Context;

import java.io.File;

public class ZegoLogUtil {

    /**
     * The default log folder, inside the app's own storage.
     */
    public static String getLogPath(Context context) {
        File logDir = new File(context.getFilesDir(), "ZegoLogs");
        // mkdirs returns false also when the folder already exists; the path is returned either
        // way.
        logDir.mkdirs();
        return logDir.getAbsolutePath();
    }

    // Index 0 is getStackTrace, 1 this method, 2 the getter below, 3 the code that called it.
    private static StackTraceElement getCaller() {
        return Thread.currentThread().getStackTrace()[3];
    }

    /**
     * Must be called directly by the code being located, because any wrapper in between shifts the
     * stack index by one.
     */
    public static String getFileName() {
        return getCaller().getFileName();
    }

    public static String getMethodName() {
        return getCaller().getMethodName();
    }

    public static int getLineNumber() {
        return getCaller().getLineNumber();
    }
}
