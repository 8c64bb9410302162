// Stand-in for the maker's platform SDK (billing): the result of a payment.
package com.duole.games.sdk.paycore.callback;

public interface DLPayCallback {
    void payComplete(boolean isSuccess);
}
