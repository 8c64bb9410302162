// Stand-in for the PayPalm payment SDK's answer to the merchant.
package cn.paypalm.pppayment.global;

public interface ResponseDataToMerchant {
    int RESULT_SUCCESS = 0;
    int RESULT_FAILED = 1;

    void responseData(int resultCode, String resultMessage);
}
