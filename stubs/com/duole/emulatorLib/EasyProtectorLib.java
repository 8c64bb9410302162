// Stand-in for the maker's platform SDK (emulator and root check): looks for an su binary in Android's system folders.
package com.duole.emulatorLib;

import java.io.File;

public class EasyProtectorLib {
    private static final String[] SU_FOLDERS = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/vendor/bin/", "/su/bin/"};

    public static boolean checkIsRoot() {
        for (String folder : SU_FOLDERS) {
            if (new File(folder + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
