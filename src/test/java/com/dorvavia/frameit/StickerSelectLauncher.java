package com.dorvavia.frameit;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the sticker picker as its caller and host do, with the extras -Dkey and -Dvalue, and
 * taps cell -Dtap when it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerSelectLauncher {

    @Test
    public void start() {
        // A missing -Dkey or -Dvalue passes a null extra.
        StickerSelectActivity activity = StickerSelectActivityTest.start(System.getProperty("key"), System.getProperty("value"));
        System.out.println("stickers shown: " + activity.stickersAdapter.getItemCount());
        if (System.getProperty("tap") != null) {
            // -Dtap must be the position of a laid-out cell, or parseInt or the tap throws.
            StickerSelectActivityTest.tap(activity, Integer.parseInt(System.getProperty("tap")));
            ShadowActivity shadow = shadowOf(activity);
            System.out.println("result code: " + shadow.getResultCode() + ", "
                    + StickerSelectActivity.SELECTED_STICKER_ID + ": " + shadow.getResultIntent().getStringExtra(StickerSelectActivity.SELECTED_STICKER_ID));
        }
    }
}
