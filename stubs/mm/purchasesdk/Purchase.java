// Stand-in for the MM purchase SDK: every order answers failed.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
    public static final int ORDER_FAILED = 1;
    private static final Purchase INSTANCE = new Purchase();

    public static Purchase getInstance() {
        return INSTANCE;
    }

    public void setAppInfo(String appId, String appKey) {
    }

    public void init(Context context, OnPurchaseListener listener) {
    }

    /**
     * This stub fails every order at once: it calls the listener synchronously with ORDER_FAILED
     * and an empty map holding no ORDERID entry, where the real SDK first runs the purchase.
     */
    public void order(Context context, String productCode, int count, String userId, boolean once, OnPurchaseListener listener) {
        listener.onBillingFinish(ORDER_FAILED, new HashMap<String, String>());
    }
}
