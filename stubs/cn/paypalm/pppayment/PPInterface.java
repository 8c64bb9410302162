// Stand-in for the PayPalm payment SDK: every payment answers unpaid.
package cn.paypalm.pppayment;

import android.app.Activity;

import cn.paypalm.pppayment.global.ResponseDataToMerchant;

import java.util.HashMap;

public class PPInterface {
    public static void startSafe(Activity activity, String merchantId) {
    }

    public static void startPPPayment(Activity activity, String order, String phone, String merchantId, String userId,
                                      String payAmt, String productId, String payMethod, String notifyUrl,
                                      String orderDesc, HashMap<String, String> userInfo, String reserve,
                                      ResponseDataToMerchant response) {
        response.responseData(ResponseDataToMerchant.RESULT_FAILED, "not paid");
    }
}
