/*
 * Plays WeChat's side for both entry activities and a calling app's side for the card scanner. It
 * reuses the helpers of the two test classes and prints the broadcasts and the scanner's result
 * instead of asserting on them.
 */
package com.bravofen.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravofen.app.wxapi.WXEntryActivitiesTest;
import com.bravofen.app.wxapi.WXEntryActivity;
import com.bravofen.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.card.payment.CardIOActivity;
import io.card.payment.CardIOActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays WeChat's part for both entry activities and an app's part for the card
 * scanner, and prints what comes back. Run with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "auth-code";
        WXEntryActivitiesTest.start(WXEntryActivity.class, auth);
        PayResp pay = new PayResp();
        pay.errCode = -2;
        WXEntryActivitiesTest.start(WXPayEntryActivity.class, pay);
        // Both runs broadcast into the same application, so this loop prints the auth result and
        // the pay result together.
        for (Intent broadcast : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            System.out.println("broadcast " + broadcast.getAction() + " " + broadcast.getExtras());
        }

        // true gives the device a camera, so no dialog interrupts the scan, and pressDone relays
        // the entry screen's result back to the scanner before it is printed.
        CardIOActivity scanner = CardIOActivityTest.start(true, new Intent());
        CardIOActivityTest.pressDone(scanner, CardIOActivityTest.scan(scanner));
        System.out.println("card scanner result " + shadowOf(scanner).getResultCode() + " "
                + shadowOf(scanner).getResultIntent().getExtras());
    }
}
