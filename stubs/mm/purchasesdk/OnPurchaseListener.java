// Stand-in for the MM purchase SDK's listener: the result code and result of an order.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    /** Key of the order id in an order's result. */
    String ORDERID = "OrderId";

    void onBillingFinish(int code, HashMap<String, String> result);
}
