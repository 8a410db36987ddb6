// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network is asked; the
// ad counts as loaded and closes as soon as it is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Loaded at once, unlike the SDK, which loads asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Uses up the loaded ad, which closes at once: onAdClosed is posted to the main thread.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adListener.onAdClosed();
                }
            });
        }
    }
}
