package com.k7k7.BaoHuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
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
import org.mockito.ArgumentMatchers;
import org.mockito.MockedStatic;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void launcherStartsAppActivityWhichSetsUpBridgesAndService() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.k7k7.BaoHuang");
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        app.pause().stop().destroy();
        MockedStatic<PPInterface> pp = mockStatics(PPInterface.class);
        MockedStatic<EgamePay> egame = mockStatics(EgamePay.class);
        Purchase mm = mockShared(Purchase.class, Purchase::getInstance);

        PlatformFunction.onLaunchAppParamsResult("{\"room\":7}");
        activity = start();
        idle();

        assertEquals(List.of("onLaunchAppParams {\"room\":7}"), Natives.calls);
        assertSame(activity, get(BaiduSdkUtil.class, "thisActivity"));
        pp.verify(() -> PPInterface.startSafe(activity, "YOUR_MERCHANT_ID"));
        egame.verify(() -> EgamePay.init(activity));
        verify(mm).init(ArgumentMatchers.eq(activity), ArgumentMatchers.any());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PreventAddicteService.class.getName(), service.getComponent().getClassName());
    }
}
