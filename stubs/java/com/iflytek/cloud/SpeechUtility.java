// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): the SDK set-up. Speech goes to
// Android's own TextToSpeech (see SpeechSynthesizer), so the app id is only kept.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility(params);
    }
}
