/*
 * Drives the sticker picker under Robolectric against the JSON database file that Query reads.
 * start hands the activity its key and value extras and then idles the main looper, because Query
 * posts each delivery there. tap lays out the grid and clicks one cell's image. The tests check
 * which stickers are shown, what a tap returns, the interstitial on the third tap, and that the up
 * arrow returns no result.
 */
package com.dorvavia.frameit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorvavia.frameit.Datamodel.FrameItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sticker picker's jobs, run on the sample database stubs/firebase-database.json.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerSelectActivityTest {

    /** Starts the picker as a caller does and lets the data arrive. */
    static StickerSelectActivity start(String key, String value) {
        Intent intent = new Intent().putExtra("key", key).putExtra("value", value);
        StickerSelectActivity activity = Robolectric.buildActivity(StickerSelectActivity.class, intent).setup().get();
        // Runs the posted onDataChange; without it frameItems is still empty when start returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the image of the grid's cell at position, as a user does. */
    static void tap(StickerSelectActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.stickers_recycler_view);
        // A RecyclerView binds no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null and the next line would throw.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sticker_image).performClick();
    }

    @Test
    public void showsJustTheStickersWhoseKeyMatchesTheValue() {
        StickerSelectActivity activity = start("catageory", "Love");

        List<String> thumbnails = new ArrayList<>();
        for (FrameItems item : activity.frameItems) {
            thumbnails.add(item.getThumbnailUrl());
        }
        // The order follows DataSnapshot.getChildren, which sorts child keys with a TreeSet.
        assertEquals(Arrays.asList("stubs/stickers/heart_thumb.png", "stubs/stickers/rose_thumb.png"), thumbnails);
        assertEquals(2, activity.stickersAdapter.getItemCount());
        assertEquals(View.GONE, activity.stickerProgressBar.getVisibility());
    }

    @Test
    public void tapReturnsTheFullImageAndCloses() {
        StickerSelectActivity activity = start("catageory", "Love");

        // Position 1 is the second match in key order, the rose, so its full image is the one
        // expected below.
        tap(activity, 1);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("stubs/stickers/rose.png", shadow.getResultIntent().getStringExtra(StickerSelectActivity.SELECTED_STICKER_ID));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyThirdTapShowsTheAdAndReturnsTheStickerWhenItCloses() {
        for (int click = 1; click <= 2; click++) {
            StickerSelectActivity activity = start("catageory", "Birthday");
            tap(activity, 0);
            assertTrue(activity.isFinishing());
            // loadAd sets loaded and no show has run yet, so each of the first two taps leaves the
            // ad loaded.
            assertTrue(activity.mInterstitialAd.isLoaded());
        }

        StickerSelectActivity activity = start("catageory", "Birthday");
        tap(activity, 0);
        // The third tap called show, which clears loaded and posts onAdClosed, so the result waits
        // for that close.
        assertFalse(activity.mInterstitialAd.isLoaded());
        assertFalse(activity.isFinishing());

        // Runs the posted onAdClosed, after which the activity sets its result and finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("stubs/stickers/cake.png", shadowOf(activity).getResultIntent().getStringExtra(StickerSelectActivity.SELECTED_STICKER_ID));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upArrowClosesWithoutResult() {
        StickerSelectActivity activity = start("catageory", "Love");

        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // A screen that was left before its data arrived gets none.
        StickerSelectActivity left = Robolectric.buildActivity(StickerSelectActivity.class, activity.getIntent()).create().destroy().get();
        // Query delivers only to listeners still in LISTENERS, so this idle passes data to no
        // listener that was removed on destroy.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(left.frameItems.isEmpty());
    }
}
