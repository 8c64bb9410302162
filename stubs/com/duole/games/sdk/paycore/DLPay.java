// Stand-in for the maker's platform SDK (billing): every payment answers unpaid through the payInit callback.
package com.duole.games.sdk.paycore;

import android.app.Activity;

import com.duole.games.sdk.core.interfaces.OnRealNameCallback;
import com.duole.games.sdk.paycore.callback.DLPayCallback;

public class DLPay {
    private static final DLPay INSTANCE = new DLPay();
    private DLPayCallback payCallback;

    public static DLPay sharedInstance() {
        return INSTANCE;
    }

    public void payInit(Activity activity, DLPayCallback callback) {
        payCallback = callback;
    }

    public void pay(String param, OnRealNameCallback realNameCallback) {
        if (payCallback != null) {
            payCallback.payComplete(false);
        }
    }

    public void restore() {
    }
}
