/*
 * Receives WeChat Open SDK payment results and forwards only the error code to the app as a
 * broadcast limited to this package, with the action set to the package name plus .weixinpay.
 * onCreate creates the API handle with the app id from the pay module's Util and passes it the
 * launching intent, and onNewIntent repeats that for later intents. onResp logs the code and
 * message, broadcasts, then finishes.
 */
package com.bravofen.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWxPay.Util;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mWxApi;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String appId = Util.getAppId(getApplicationContext());
        this.mWxApi = WXAPIFactory.createWXAPI(this, appId);
        this.mWxApi.handleIntent(getIntent(), this);
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        this.mWxApi.handleIntent(intent, this);
    }

    public void onResp(BaseResp baseResp) {
        Log.e("wxPay", String.valueOf(baseResp.errCode));
        Log.e("wxPay", String.valueOf(baseResp.errStr));
        Intent intent = new Intent();
        intent.putExtra("errCode", baseResp.errCode);
        intent.setAction(getPackageName() + ".weixinpay");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        finish();
    }

    public void onReq(BaseReq baseReq) {
    }
}
