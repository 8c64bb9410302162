// Stand-in for the maker's platform SDK (launcher): the launcher's pages, in the order of native code's numbers.
package com.duole.games.sdk.launcher.config;

public enum DLLauncherPageType {
    USER_AGREEMENT,
    PRIVACY_POLICY,
    PERMISSION_LIST
}
