package im.zego.zegoexpress.utils;

import android.content.Context;

import java.io.File;

public class ZegoLibraryLoadUtil {

    /**
     * Loads the library file at the given path; false when there is no such file.
     */
    public static boolean loadSpecialLibrary(String path, Context context) {
        // Checking first turns a missing file into false instead of the UnsatisfiedLinkError that
        // System.load throws.
        if (!new File(path).isFile()) {
            return false;
        }
        System.load(path);
        return true;
    }

    /**
     * Loads the named file from the app's native library folder; false when it isn't there.
     */
    public static boolean loadSoFile(String fileName, Context context) {
        String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
        // new File(null, name) would yield a bare relative name, so a null folder returns false.
        if (nativeLibraryDir == null) {
            return false;
        }
        return loadSpecialLibrary(new File(nativeLibraryDir, fileName).getAbsolutePath(), context);
    }
}
