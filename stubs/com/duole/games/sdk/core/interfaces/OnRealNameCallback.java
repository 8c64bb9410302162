// Stand-in for the maker's platform SDK: answer of a real name check.
package com.duole.games.sdk.core.interfaces;

import com.duole.games.sdk.core.bean.login.RealNameInfo;

public interface OnRealNameCallback {
    void onResult(RealNameInfo realNameInfo);
}
