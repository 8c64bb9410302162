package com.k7k7.BaoHuang;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bridetra.platform.single.helper.PlatformHelper;
import com.bridetra.platform.single.util.SharedUtil;
import com.k7k7.jniutil.PlatformFunction;
import com.k7k7.sdk.baidu.BaiduSdkUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.invocation.Invocation;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app from its launcher entry before each test; clears what the native side and the bridges kept. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppActivity activity;
    protected ActivityController<AppActivity> app;
    private final List<MockedStatic<?>> statics = new ArrayList<>();

    @Before
    public void clearAndStart() throws Exception {
        Natives.calls.clear();
        Natives.marketAddress = "";
        for (String flag : new String[] {"lazyInited", "emulator", "isLaunchFromWX"}) set(PlatformFunction.class, flag, false);
        set(PlatformFunction.class, "batteryLevel", 0f);
        set(PlatformFunction.class, "batteryChangedReceiver", null);
        set(PlatformFunction.class, "webViewShareType", -1);
        set(BaiduSdkUtil.class, "sdkReady", false);
        set(SharedUtil.class, "instance", null);
        set(PlatformHelper.class, "instance", null);
        activity = start();
    }

    @After
    public void closeMocks() {
        statics.forEach(MockedStatic::close);
    }

    /** Launches the app as Android does: the launcher intent of the package. */
    protected AppActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.k7k7.BaoHuang");
        app = Robolectric.buildActivity(AppActivity.class, launch).setup();
        return app.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Native code's call once the player agreed to the policy. */
    protected static void agree() {
        PlatformFunction.launchWithPolicyAgreed();
        idle();
    }

    protected static void set(Class<?> type, String name, Object value) throws Exception {
        field(type, name).set(null, value);
    }

    protected static Object get(Class<?> type, String name) throws Exception {
        return field(type, name).get(null);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Mocks the static methods of a stand-in for this test. */
    protected <T> MockedStatic<T> mockStatics(Class<T> type) {
        MockedStatic<T> mocked = Mockito.mockStatic(type);
        statics.add(mocked);
        return mocked;
    }

    /** The last argument of that type that a mock's method got. */
    protected static <T> T arg(Object mock, String method, Class<T> type) {
        T found = null;
        for (Invocation call : Mockito.mockingDetails(mock).getInvocations())
            for (Object a : call.getArguments())
                if (call.getMethod().getName().equals(method) && type.isInstance(a)) found = type.cast(a);
        assertNotNull(method, found);
        return found;
    }

    /** Replaces a stand-in's shared instance by a mock for this test. */
    protected <T> T mockShared(Class<T> type, MockedStatic.Verification getter) {
        T mock = Mockito.mock(type);
        mockStatics(type).when(getter).thenReturn(mock);
        return mock;
    }
}
