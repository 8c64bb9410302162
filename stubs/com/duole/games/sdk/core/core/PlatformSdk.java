// Stand-in for the maker's platform SDK (its config): holds the page orientation flag.
package com.duole.games.sdk.core.core;

public class PlatformSdk {
    private static final Config CONFIG = new Config();

    public static Config config() {
        return CONFIG;
    }

    public static class Config {
        private boolean vertical;

        public void setIsVertical(boolean vertical) {
            this.vertical = vertical;
        }
    }
}
