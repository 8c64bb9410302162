// Stand-in for the maker's platform SDK (launcher): what the app may be authorized for.
package com.duole.games.sdk.launcher.config;

public enum DLAuthorizeType {
    NOTIFICATION
}
