package com.uzmap.pkg.uzmodules.uzWxPay;

import android.content.Context;

/**
 * Stand-in for the APICloud host's WeChat Pay module helper, which no registry serves: hands on to
 * the WeChat module's, so both read the same app id.
 */
public class Util {

    public static String getAppId(Context context) {
        return com.uzmap.pkg.uzmodules.uzWx.utils.Util.getAppId(context);
    }
}
