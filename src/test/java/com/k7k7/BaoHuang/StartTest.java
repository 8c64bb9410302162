/*
 * Checks the cold start. The launch intent must resolve to AppActivity. A second start, made with
 * the payment SDKs mocked, must initialize Baidu, PP, Egame and MM with the new activity, pass on
 * a launch params result sent while no activity was running, and start the play time service.
 */
package com.k7k7.BaoHuang;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.egame.terminal.paysdk.EgamePay;
import cn.paypalm.pppayment.PPInterface;

import com.bridetra.platform.single.service.PreventAddicteService;
import com.k7k7.jniutil.PlatformFunction;
import com.k7k7.sdk.baidu.BaiduSdkUtil;

import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.mockito.MockedStatic;

public class StartTest extends AppTestBase {

    @Test
    public void launcherStartsAppActivityWhichSetsUpBridgesAndService() throws Exception {
        assertEquals(AppActivity.class.getName(), app.getIntent().getComponent().getClassName());
        // The first activity is torn down before the mocks exist, so only the second start's SDK
        // calls are checked.
        app.pause().stop().destroy();
        MockedStatic<PPInterface> pp = mockStatics(PPInterface.class);
        MockedStatic<EgamePay> egame = mockStatics(EgamePay.class);
        Purchase mm = mockShared(Purchase.class, Purchase::getInstance);

        // Sent while no activity is live; the assertion below expects it to have reached native
        // code once the restarted app has idled.
        PlatformFunction.onLaunchAppParamsResult("{\"room\":7}");
        activity = start();
        idle();

        assertEquals(List.of("onLaunchAppParams {\"room\":7}"), Natives.calls);
        assertSame(activity, get(BaiduSdkUtil.class, "thisActivity"));
        // The merchant id and MM app values are the exact strings the helpers pass to their SDKs.
        pp.verify(() -> PPInterface.startSafe(activity, "YOUR_MERCHANT_ID"));
        egame.verify(() -> EgamePay.init(activity));
        verify(mm).setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");
        // Only the activity is checked; the second argument just has to be non-null.
        verify(mm).init(eq(activity), notNull());
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(PreventAddicteService.class.getName(), service.getComponent().getClassName());
    }
}
