// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): speech. Hands each text on to
// Android's TextToSpeech and reports its start and end to the listener on the main looper.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

public class SpeechSynthesizer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Bundle params = new Bundle();
    private final TextToSpeech tts;
    private String pendingText;
    private SynthesizerListener listener;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (initListener != null) {
                    initListener.onInit(status == TextToSpeech.SUCCESS ? 0 : status);
                }
                // A text given before the engine was bound is spoken now.
                if (status == TextToSpeech.SUCCESS && pendingText != null) {
                    speak(pendingText);
                }
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                report(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSpeakBegin();
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                report(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCompleted(null);
                    }
                });
            }

            @Override
            public void onError(final String utteranceId) {
                report(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCompleted(new SpeechError("text-to-speech failed: " + utteranceId));
                    }
                });
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    /** SPEED (0-100, 50 normal) sets the rate and VOLUME (0-100) the volume; other values are kept. */
    public boolean setParameter(String key, String value) {
        try {
            if (SpeechConstant.SPEED.equals(key)) {
                tts.setSpeechRate(Integer.parseInt(value) / 50f);
            } else if (SpeechConstant.VOLUME.equals(key)) {
                params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, Integer.parseInt(value) / 100f);
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        // Other keys, such as the voice name, are only stored in the bundle passed to each speak
        // call; unlike the SDK, nothing here chooses a voice from them.
        params.putString(key, value);
        return true;
    }

    /** Returns 0 when the text was handed to the engine (or will be once it is bound). */
    public int startSpeaking(String text, SynthesizerListener listener) {
        // Always returns 0, even when the engine refused the text, where the SDK returns an error
        // code; a refused text is kept and retried only once the engine binds.
        this.listener = listener;
        if (speak(text) != TextToSpeech.SUCCESS) {
            pendingText = text;
        }
        return 0;
    }

    private int speak(String text) {
        int result = tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, "iflytek-" + text.hashCode());
        if (result == TextToSpeech.SUCCESS) {
            pendingText = null;
        }
        return result;
    }

    private void report(final Runnable call) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    call.run();
                }
            }
        });
    }
}
