package com.dorvavia.frameit.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's counters and settings, kept in its SharedPreferences so they live on across screens
 * and restarts.
 */
public class SharedPref {

    private static final String PREFS_NAME = "frameit_prefs";
    private static final String STICKER_CLICK_EVENTS = "sticker_click_events";
    private static final String STICKER_INTERSTITIAL_FREQUENCY = "sticker_interstitial_frequency";
    /**
     * The interstitial shows on every third sticker click unless another frequency is stored.
     */
    private static final int DEFAULT_STICKER_INTERSTITIAL_FREQUENCY = 3;

    private static SharedPref instance;

    private final Context context;
    private final SharedPreferences preferences;

    private SharedPref(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the app's one SharedPref, made anew only when the application itself is new.
     */
    public static SharedPref getInstance(Context context) {
        // Keeping the application context, never an Activity, avoids holding on to a finished
        // screen.
        Context appContext = context.getApplicationContext();
        // A different application context replaces the instance, so the one kept never holds a
        // stale Context.
        if (instance == null || instance.context != appContext) {
            instance = new SharedPref(appContext);
        }
        return instance;
    }

    public void setStickerClickEvents() {
        // Adds one to the stored count, which starts from 0; apply changes memory at once and
        // writes to disk in the background.
        preferences.edit().putInt(STICKER_CLICK_EVENTS, getStickerClickEvents() + 1).apply();
    }

    public int getStickerClickEvents() {
        return preferences.getInt(STICKER_CLICK_EVENTS, 0);
    }

    public int getStickerInterstetialFrequency() {
        return preferences.getInt(STICKER_INTERSTITIAL_FREQUENCY, DEFAULT_STICKER_INTERSTITIAL_FREQUENCY);
    }
}
