// Stand-in for the maker's platform SDK: answer of a share, 0 when shared.
package com.duole.games.sdk.core.interfaces.share;

public interface OnShareCallback {
    void onResult(int result);
}
