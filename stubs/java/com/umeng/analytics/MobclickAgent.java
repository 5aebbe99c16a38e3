// Stand-in for Umeng's analytics SDK (MobclickAgent): the served jar fails bytecode verification
// under the host here. Usage statistics go to a server that is not here; the calls are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    /**
     * Only logs, unlike Umeng, which records the session.
     */
    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }
}
