// Stand-in for the maker's platform SDK (its config): takes the page orientation flag plainly, nothing here reads it.
package com.duole.games.sdk.core.core;

public class PlatformSdk {
    private static final Config CONFIG = new Config();

    public static Config config() {
        return CONFIG;
    }

    public static class Config {
        public void setIsVertical(boolean vertical) {
        }
    }
}
