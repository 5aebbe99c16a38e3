// Stand-in for the JPush SDK (cn.jpush.android.api): the vendor push plug-in bridge. No vendor
// push channel is here, so it has nothing to do with the results handed to it.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class JPluginPlatformInterface {
    public JPluginPlatformInterface(Context context) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
