// Stand-in for the Egame payment SDK: every payment answers failed.
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
    public static void init(Activity activity) {
    }

    public static void pay(Activity activity, Map<String, String> payParams, EgamePayListener listener) {
        listener.payFailed(payParams, -1);
    }
}
