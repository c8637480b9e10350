/*
 * Tests the two WeChat entry activities by delivering responses the way WeChat does. fromWeChat
 * writes a response into a bundle with the SDK's message token and sends it through MMessageActV2;
 * Robolectric captures the start intent that results, and start feeds it to a fresh activity. Each
 * test then reads the application's recorded broadcasts to check the action, the package
 * restriction and the extras relayed for that kind of response, and checks that the activity
 * finishes afterwards.
 */
package com.bravofen.app.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivitiesTest {
    /**
     * Broadcasts recorded on the application; the runner gives each test a fresh application, so
     * the size checks count only that test's broadcasts.
     */
    private final List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();

    /** Sends resp as WeChat does, through its SDK; returns the intent that starts the entry activity. */
    static Intent fromWeChat(BaseResp resp, Class<?> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Marks the bundle with the SDK's message token, as a delivery from WeChat carries it.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Must be the app's package so that the started intent targets the entry class inside it.
        args.targetPkgName = "com.bravofen.app";
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // MMessageActV2.send starts the activity on the application; Robolectric records that
        // start instead of running it, and this call takes it off the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the entry activity from WeChat's intent for resp. */
    public static <T extends Activity> ActivityController<T> start(Class<T> entry, BaseResp resp) {
        // setup drives the activity through create, start and resume, so it has handled the intent
        // by the time the controller is returned.
        return Robolectric.buildActivity(entry, fromWeChat(resp, entry)).setup();
    }

    @Test
    public void authResultIsBroadcastToThisAppOnly() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errStr = "ok";
        resp.code = "auth-code";
        WXEntryActivity activity = start(WXEntryActivity.class, resp).get();

        assertEquals(1, sent.size());
        Intent broadcast = sent.get(0);
        assertEquals("com.bravofen.app.weixinshare", broadcast.getAction());
        assertEquals("com.bravofen.app", broadcast.getPackage());
        assertEquals(0, broadcast.getIntExtra("errCode", -1));
        assertEquals(1, broadcast.getIntExtra("type", 0));
        assertEquals("ok", broadcast.getStringExtra("msg"));
        assertEquals("auth-code", broadcast.getStringExtra("code"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void miniProgramAndShareResultsCarryOnlyTheirExtrasAndOnNewIntentIsRelayed() {
        WXLaunchMiniProgram.Resp miniProgram = new WXLaunchMiniProgram.Resp();
        miniProgram.extMsg = "ext";
        ActivityController<WXEntryActivity> controller = start(WXEntryActivity.class, miniProgram);
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = -2;
        // newIntent delivers the share response to the activity that is already running, so its
        // handling of later intents is checked, not only the first.
        controller.newIntent(fromWeChat(share, WXEntryActivity.class));

        assertEquals(2, sent.size());
        assertEquals(19, sent.get(0).getIntExtra("type", 0));
        assertEquals("ext", sent.get(0).getStringExtra("extMsg"));
        assertFalse(sent.get(0).hasExtra("code"));
        assertEquals(2, sent.get(1).getIntExtra("type", 0));
        assertEquals(-2, sent.get(1).getIntExtra("errCode", 0));
        assertFalse(sent.get(1).hasExtra("code") || sent.get(1).hasExtra("extMsg"));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void payResultIsBroadcastWithItsErrCode() {
        PayResp resp = new PayResp();
        resp.errCode = -2;
        WXPayEntryActivity activity = start(WXPayEntryActivity.class, resp).get();

        assertEquals(1, sent.size());
        assertEquals("com.bravofen.app.weixinpay", sent.get(0).getAction());
        assertEquals(-2, sent.get(0).getIntExtra("errCode", 0));
        assertTrue(activity.isFinishing());
    }
}
