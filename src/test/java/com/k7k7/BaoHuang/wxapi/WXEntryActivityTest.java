/*
 * Drives WXEntryActivity through its wx_type extra. "req" and "resp" must pass to DLUnion.onReq
 * and onResp and finish at once. "message" must hand wx_ext_info to native code as launch params
 * and start AppActivity. A later onShowMessageFromWXReq with an empty WXMediaMessage must start
 * nothing.
 */
package com.k7k7.BaoHuang.wxapi;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.duole.games.sdk.payunion.DLUnion;
import com.duole.games.sdk.wechat.modelmsg.WXMediaMessage;
import com.k7k7.BaoHuang.*;

import java.util.List;

import org.junit.Test;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;

public class WXEntryActivityTest extends AppTestBase {
    /**
     * Every intent carries the same ext info, so the JSON in the expected native call comes from
     * here.
     */
    private static WXEntryActivity open(String type) {
        Intent intent = new Intent().putExtra("wx_type", type).putExtra("wx_ext_info", "{\"room\":9}");
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void weChatCallsReachUnionAndAppMessageLaunchesTheApp() {
        MockedStatic<DLUnion> union = mockStatics(DLUnion.class);
        assertTrue(open("req").isFinishing());
        union.verify(() -> DLUnion.onReq(any()));
        assertTrue(open("resp").isFinishing());
        union.verify(() -> DLUnion.onResp(any()));

        WXEntryActivity entry = open("message");
        idle();
        assertEquals(List.of("onLaunchAppParams {\"room\":9}"), Natives.calls);
        // The message entry must open the game itself, not just forward the data.
        assertEquals(AppActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        entry.onShowMessageFromWXReq(new WXMediaMessage());
        // An empty media message gives no second start; the one above has already been taken from
        // the queue.
        assertNull(shadowOf(entry).getNextStartedActivity());
    }
}
