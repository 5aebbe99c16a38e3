// Stand-in for the JPush SDK (cn.jpush.android.api): the push service. It keeps the alias and
// tags and whether pushes are stopped; pushes reach the app as broadcasts with the ACTION_* and
// EXTRA_* names below, as the real service sends them.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * This stub never sends these broadcasts itself.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String alias;
    private static Set<String> tags;
    private static boolean stopped;

    /** Nothing to connect to here; the state above lives as long as the process. */
    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** Keeps the alias and tags (null leaves that part unchanged) and answers 0 on the main looper. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        if (alias != null) {
            JPushInterface.alias = alias;
        }
        if (tags != null) {
            JPushInterface.tags = tags;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }
}
