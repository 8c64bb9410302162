// Stand-in for the Baidu game SDK's settings: the SDK's modes.
package com.bridetra.platform.single;

public class DKPlatformSettings {
    public enum SdkMode {
        SDK_PAY
    }
}
