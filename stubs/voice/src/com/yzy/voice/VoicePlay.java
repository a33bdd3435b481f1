/*
 * Small stand-in for the yzy voice announcer (com.yzy.voice, YzyCoding/PushVoiceBroadcast), written
 * from the app's calls: VoicePlay.with(context).play(amount, checkNum) announces a received
 * amount. The stand-in plays no sound; it logs the sentence it would say.
 */
package com.yzy.voice;

import android.content.Context;
import android.util.Log;

public class VoicePlay {

    private static final String TAG = "VoicePlay";

    private static volatile VoicePlay mVoicePlay;

    private VoicePlay() {
    }

    /**
     * 单例
     */
    public static VoicePlay with(Context context) {
        if (mVoicePlay == null) {
            synchronized (VoicePlay.class) {
                if (mVoicePlay == null) {
                    mVoicePlay = new VoicePlay();
                }
            }
        }
        return mVoicePlay;
    }

    /**
     * Releases the announcer (the app calls it when its main screen is destroyed). The name of
     * this static call is not confirmed by the published library.
     */
    public static void release() {
        synchronized (VoicePlay.class) {
            mVoicePlay = null;
        }
    }

    /**
     * Announces "收款成功" + money + "元".
     *
     * @param checkNum true: read the amount digit by digit instead of as a Chinese money amount
     */
    public void play(String money, boolean checkNum) {
        Log.i(TAG, "would say: 收款成功" + money + "元" + (checkNum ? " (digits)" : ""));
    }
}
