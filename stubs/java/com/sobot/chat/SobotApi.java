// Stand-in for the Sobot customer-service SDK (com.sobot.chat): the chat lives on Sobot's server,
// which cannot be reached here, so opening it only tells the user so.
package com.sobot.chat;

import android.content.Context;
import android.widget.Toast;

import com.sobot.chat.api.model.Information;

public class SobotApi {
    /** Nothing to set up without the chat server. */
    public static void initSobotChannel(Context context) {
    }

    /**
     * Only shows a Toast, unlike Sobot, which opens its chat screen.
     */
    public static void startSobotChat(Context context, Information information) {
        Toast.makeText(context, "在线客服在此不可用 (customer-service chat is not available here)", Toast.LENGTH_LONG).show();
    }
}
