// Stand-in for the Egame payment SDK's listener.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
    void paySuccess(Map<String, String> payParams);

    void payFailed(Map<String, String> payParams, int errorCode);

    void payCancel(Map<String, String> payParams);
}
