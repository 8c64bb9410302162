// Stand-in for the maker's platform SDK (customer service): plain.
package com.duole.games.sdk.customerservice;

import android.content.Context;

public class DLCustomerService {
    private static final DLCustomerService INSTANCE = new DLCustomerService();

    public static DLCustomerService sharedInstance() {
        return INSTANCE;
    }

    public void openCustomerService(Context context) {
    }
}
