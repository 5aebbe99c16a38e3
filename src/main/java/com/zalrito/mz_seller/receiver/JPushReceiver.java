/*
 * Handles JPush broadcasts by branching on the intent action. When a notification is delivered,
 * its extra JSON either shows its content in a dialog over the current activity, or carries a type
 * and merchantMoney that may be spoken aloud before a refresh event is posted on RxBus. When a
 * notification is opened, a logged-out user is sent to login; otherwise a notice screen or an
 * order details screen is opened from the same JSON. onReceive refreshes open and mContext on
 * every call, and Speakmoney then reads them.
 */
package com.zalrito.mz_seller.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.zalrito.mz_seller.activity.JPDetailsActivity;
import com.zalrito.mz_seller.activity.LoginActivity;
import com.zalrito.mz_seller.activity.NoticeActivity;
import com.zalrito.mz_seller.base.baseapp.BaseApplication;
import com.zalrito.mz_seller.base.baserx.RxBus;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.SpListutils;
import com.zalrito.mz_seller.widget.dialog.NoticeDialog;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

public class JPushReceiver extends BroadcastReceiver {

    public static final String TAG = "JPushReceiver";
    /**
     * Appended to the SpeechConstant.APPID key to form the parameter string passed to
     * SpeechUtility.createUtility.
     */
    private static final String APPID = "=YOUR_APP_ID";
    /**
     * Turns spoken announcements on or off, reread from the isJPOpen preference on every
     * broadcast.
     */
    private boolean open;
    /**
     * Context of the latest broadcast; Speakmoney relies on onReceive having set it first.
     */
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        Bundle bundle = intent.getExtras();
        // The Info preferences supply the login flag and the dealer ID that are read when a
        // notification is opened.
        SPUtil spUtil = SPUtil.getInstance().init(context, "Info");
        open = SpListutils.getBoolean(mContext, "isJPOpen");
        Log.d(TAG, "收到了通知");
        // Any action that matches none of the four branches falls through and is ignored.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // 注册事件无需处理
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // Custom messages are only logged; their payload is not used otherwise.
            Log.d(TAG, "收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // EXTRA_EXTRA holds the JSON payload for both the notice format and the payment
            // format.
            String pushContent = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Log.d(TAG, "收到了通知" + pushContent);
            // A push without extras is only logged.
            if (pushContent == null) {
                return;
            }
            try {
                // Malformed JSON or a missing key throws JSONException, which the catch below only
                // prints.
                JSONObject jsonObject = new JSONObject(pushContent);
                //判断是公告通知还是语音播报
                if (pushContent.contains("content")) {
                    String content = jsonObject.getString("content");
                    // The Handler binds to the looper of the thread running onReceive, so the
                    // dialog is built in a later message after onReceive returns.
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog attaches to whatever activity the application reports as
                            // current, and is skipped if that activity is finishing.
                            Activity activity = BaseApplication.getInstance().getCurrentActivity();
                            boolean finishing = activity.isFinishing();
                            if (!finishing) {
                                NoticeDialog mNoticeDialog = new NoticeDialog(activity);
                                mNoticeDialog.show(new NoticeDialog.onClick() {

                                    @Override
                                    public void setOk(NoticeDialog noticeDialog) {
                                        noticeDialog.dismiss();
                                    }
                                });
                                mNoticeDialog.setContent("" + content);
                            }
                        }
                    });

                } else {
                    String type = jsonObject.getString("type");
                    // A missing or non-numeric merchantMoney throws here, which skips both the
                    // speech and the RxBus refresh.
                    double money = jsonObject.getDouble("merchantMoney");
                    //判断是否打开语音播报
                    if (TextUtils.equals(type, "1") && open) {
                        // The double is converted with Java's default formatting, so 10 is spoken
                        // as "10.0" and 12.5 as "12.5".
                        Speakmoney(money + "");
                    }
                    //发送RxBus刷新通知
                    RxBus.getInstance().post("noticeInfo", null);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
            // The dealer id is forwarded to the details screen; it is read before the login check.
            int delaerId = spUtil.getInt("ID");
            //判断是否登录
            if (!spUtil.getBoolean("isLogin")) {
                Intent inlo = new Intent(context, LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not an
                // Activity; the same applies to each start below.
                inlo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(inlo);
            } else {
                String pushContent = bundle.getString(JPushInterface.EXTRA_EXTRA);
                // A notification opened without extras leads nowhere once the user is logged in.
                if (pushContent != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(pushContent);
                        // The same substring rule as in the delivery branch chooses NoticeActivity
                        // over the details screen.
                        if (pushContent.contains("content")) {
                            String content = jsonObject.getString("content");

                            Intent i = new Intent(context, NoticeActivity.class);
                            i.putExtra("content", content);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                        } else {
                            String type = jsonObject.getString("type");
                            // Unlike the delivery branch, this format must carry orderId; a
                            // missing key aborts navigation through JSONException.
                            String orderId = jsonObject.getString("orderId");
                            //打开自定义的Activity
                            Intent i = new Intent(context, JPDetailsActivity.class);
                            Bundle b = new Bundle();
                            b.putString("type", type);
                            b.putString("orderId", orderId);
                            // The extra key is spelled delaerId, so the receiving activity must
                            // read exactly that key.
                            b.putInt("delaerId", delaerId);
                            i.putExtras(b);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 播放语音
     */
    private void Speakmoney(String content) {
        // 设置你申请的应用appid
        SpeechUtility
                .createUtility(mContext, SpeechConstant.APPID + APPID);
        // 1.创建SpeechSynthesizer对象
        SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(
                mContext, new MyInitListener());
        // 2.合成参数设置
        if (mTts != null) {
            // Parameters are set only when createSynthesizer returned an object. Speed 50 and
            // volume 95 are passed as strings, and ENGINE_TYPE selects the cloud engine.
            mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");// 设置发音人
            mTts.setParameter(SpeechConstant.SPEED, "50");// 设置语速
            mTts.setParameter(SpeechConstant.VOLUME, "95");// 设置音量
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, "cloud");
            // Speaking starts at once without waiting for MyInitListener. The sentence places the
            // amount between a fixed prefix and the unit 元.
            mTts.startSpeaking(
                    "喵掌到账" + content + "元", new MySynthesizerListener());
        }
    }


    /**
     * Buffer and speak progress, events and completion (including any SpeechError passed to
     * onCompleted) are ignored. Only begin, pause and resume are logged.
     */
    class MySynthesizerListener implements SynthesizerListener {

        @Override
        public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
        }

        @Override
        public void onCompleted(SpeechError arg0) {
        }

        @Override
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }

        @Override
        public void onSpeakBegin() {
            Log.i("Speak", "开始播放");
        }

        @Override
        public void onSpeakPaused() {
            Log.i("Speak", "暂停播放");
        }

        @Override
        public void onSpeakProgress(int arg0, int arg1, int arg2) {
        }

        @Override
        public void onSpeakResumed() {
            Log.i("Speak", "继续播放");
        }

    }

    /**
     * Logs only non-zero init codes, as failures; nothing else reacts to the code.
     */
    class MyInitListener implements InitListener {

        @Override
        public void onInit(int code) {
            if (code != 0) {
                Log.i("Speak", "初始化失败" + code);
            }
        }

    }
}
