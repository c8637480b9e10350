/*
 * Receives WeChat Open SDK callbacks for login and mini-program launches and relays each result to
 * the rest of the app as a package-scoped broadcast. onCreate builds the API handle with the app
 * id read through Util and hands it the launching intent. onNewIntent does the same for intents
 * delivered to an existing instance, so it relies on api having been set in onCreate. handleIntent
 * calls back onResp, which packages the result, logs it and finishes.
 */
package com.bravofen.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWx.utils.Util;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = Util.getAppId(getApplicationContext());
        this.api = WXAPIFactory.createWXAPI(this, appId, false);
        this.api.handleIntent(getIntent(), this);
    }

    @Override // android.app.Activity
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps later getIntent calls returning this newest intent.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq baseReq) {
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp baseResp) {
        Intent intent = new Intent();
        intent.putExtra("errCode", baseResp.errCode);
        intent.putExtra("type", baseResp.getType());
        intent.putExtra("msg", baseResp.errStr);
        // Only auth responses carry a code and only mini-program launch responses carry extMsg, so
        // each cast is guarded by its getType check.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            intent.putExtra("code", ((SendAuth.Resp) baseResp).code);
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            intent.putExtra("extMsg", ((WXLaunchMiniProgram.Resp) baseResp).extMsg);
        }
        // The action is the package name plus .weixinshare, and setPackage limits delivery to
        // receivers inside this app.
        intent.setAction(getPackageName() + ".weixinshare");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        // In the SDK, -4 means auth denied, -2 user cancel and 0 success; any other code takes the
        // default log line.
        switch (baseResp.errCode) {
            case -4:
                Log.v(TAG, "发送被拒绝");
                break;
            case -2:
                Log.v(TAG, "发送取消");
                break;
            case 0:
                Log.v(TAG, "发送成功");
                break;
            default:
                Log.v(TAG, "发送返回");
                break;
        }
        // Finishing after every response keeps the activity from staying on the back stack.
        finish();
    }
}
