/*
 * Shows a three-column grid of frame thumbnails read live from Firebase and returns the chosen
 * item's full image URL to the caller as an activity result. onCreate prepares an interstitial ad,
 * reads the filter key and value from the launching Intent, starts a value listener that refills
 * the shared frameItems list, and attaches an adapter over that same list. A tap stores
 * selectedImageUrl, records the click, and calls showInterstitial. That method either shows the
 * ad, whose onAdClosed then finishes through onStickerSelected, or finishes straight away.
 * onDestroy detaches the listener registered during onCreate.
 */
package com.dorvavia.frameit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorvavia.frameit.Datamodel.FrameItems;
import com.dorvavia.frameit.Utils.SharedPref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class StickerSelectActivity extends AppCompatActivity {
    ProgressBar stickerProgressBar;

    /**
     * Extra name under which onStickerSelected returns the image URL; the calling screen must read
     * the result with this same constant.
     */
    public static final String SELECTED_STICKER_ID = "selected_sticker_id";

    /**
     * Shared by reference with stickersAdapter: the listener clears and refills this exact list,
     * so reassigning the field would leave the adapter showing a stale list.
     */
    ArrayList<FrameItems> frameItems;
    RecyclerView recyclerView;
    StickersAdapter stickersAdapter;

    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;
    Query query;
    ValueEventListener valueEventListener;

    private String receivedKey;
    private String receivedValue;

    /**
     * Written by the click handler and read later, either directly or from onAdClosed after the ad
     * is dismissed; stays null until the first tap.
     */
    private String selectedImageUrl;

    SharedPref sharedPref;

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_select);
        // The Up arrow is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPref = SharedPref.getInstance(this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_sticker_select));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("499EEC341CE14F622B452A2535168334")
                .build();
        mInterstitialAd.loadAd(adRequest);
        // Dismissing the ad is what delivers the selection: onAdClosed calls onStickerSelected, so
        // a click that shows the ad only finishes the screen once the ad is closed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                onStickerSelected(selectedImageUrl);
                super.onAdClosed();
            }
        });


        stickerProgressBar=findViewById(R.id.stickerProgressBar);

        Bundle extras = getIntent().getExtras();
        // key names the child field to order by and value is the exact value it must equal; both
        // feed the query in loadFirebaseQueryData.
        receivedKey = extras.getString("key");
        receivedValue = extras.getString("value");

        frameItems = new ArrayList<>();

        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference(FirePaths.ROOT + FirePaths.ENVIRONMENT + FirePaths.LANGUAGE + "Frames");
        // Keeps a local copy of this location in sync, so the query can be answered from cached
        // data when the device is offline.
        databaseReference.keepSynced(true);


        // The listener callback refreshes stickersAdapter, which is assigned just below, so this
        // ordering relies on the callback running after onCreate returns.
        loadFirebaseQueryData();

        recyclerView = findViewById(R.id.stickers_recycler_view);
        // Receives the same list instance the listener fills rather than a copy.
        stickersAdapter = new StickersAdapter(frameItems);
        GridLayoutManager glm = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(stickersAdapter);

    }

    @Override
    protected void onDestroy() {
        // query and valueEventListener are assigned in loadFirebaseQueryData, which onCreate runs,
        // so both are set by the time this is reached.
        query.removeEventListener(valueEventListener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns stickerUrl under SELECTED_STICKER_ID with RESULT_OK and closes the screen; leaving
     * through the back button instead gives the caller Android's default RESULT_CANCELED with no
     * data.
     */
    private void onStickerSelected(String stickerUrl) {
        Intent intent = new Intent();
        intent.putExtra(SELECTED_STICKER_ID, stickerUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.MyViewHolder> {

        private ArrayList<FrameItems> stickerList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView imgvw;

            public MyViewHolder(View view) {
                super(view);
                imgvw = view.findViewById(R.id.sticker_image);
            }
        }

        public StickersAdapter(ArrayList<FrameItems> stickerList) {
            this.stickerList = stickerList;
        }

        @Override
        public StickersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sticker_item, parent, false);

            return new StickersAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(StickersAdapter.MyViewHolder holder, int position) {
            final FrameItems item = stickerList.get(position);

            RequestOptions requestOptions = new RequestOptions();
            // Each thumbnail is decoded at 512x512, center-cropped, cached on disk in both source
            // and transformed forms, and shows dp_loading while loading or dp_loading_failed on
            // error.
            requestOptions.override(512, 512);
            requestOptions.centerCrop();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestOptions.placeholder(R.drawable.dp_loading);
            requestOptions.error(R.drawable.dp_loading_failed);

            Glide.with(StickerSelectActivity.this).load(item.getThumbnailUrl()).apply(requestOptions).into(holder.imgvw);

            holder.imgvw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is final and captured per bind, so a recycled view gets a fresh
                    // listener pointing at its new row when it is rebound.
                    selectedImageUrl = item.getImageUrl();
                    // Runs before showInterstitial reads getStickerClickEvents, so the stored
                    // click value is updated before the frequency check.
                    sharedPref.setStickerClickEvents();
                    showInterstitial();
                }
            });
        }

        @Override
        public int getItemCount() {
            return stickerList.size();
        }

    }

    private void loadFirebaseQueryData() {
        stickerProgressBar.setVisibility(View.VISIBLE);
        // Matches only children whose receivedKey field equals receivedValue exactly; for example,
        // key "catageory" with value "Birthday" keeps only entries stored with that exact category
        // text.
        query = databaseReference.orderByChild(receivedKey).equalTo(receivedValue);

        // A value listener keeps firing on every change to the matching data, until onDestroy
        // removes it, and each call replaces the whole list.
        valueEventListener = query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first stops each repeated callback from appending duplicates of entries
                // that were already listed.
                frameItems.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Each child maps to a FrameItems through its no-arg constructor, and matching
                    // keys fill its properties.
                    FrameItems frameItem = snapshot.getValue(FrameItems.class);
                    frameItems.add(frameItem);

                    Log.i("STICKER SELECT DATA", String.valueOf(frameItem.getCatageory()));
                }
                stickersAdapter.notifyDataSetChanged();
                stickerProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The current list is left as it was, and Firebase sends a cancelled listener no
                // further events, so the grid stops updating.
                stickerProgressBar.setVisibility(View.GONE);
                Toast.makeText(StickerSelectActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }

    private void loadStickers() {

        recyclerView = findViewById(R.id.stickers_recycler_view);
        GridLayoutManager glm = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(glm);
    }

    private void showInterstitial() {
        // Show the ad on every Nth sticker click if it is loaded; otherwise return the sticker right away.
        if (mInterstitialAd.isLoaded()) {
            // Shows the ad only when the click count is a multiple of the frequency: with a
            // frequency of 3, counts 3, 6 and 9 show it, while counts 1, 2, 4 and 5 return the
            // sticker at once.
            if(sharedPref.getStickerClickEvents()%sharedPref.getStickerInterstetialFrequency()==0){
                mInterstitialAd.show();
            }
            else{
                onStickerSelected(selectedImageUrl);
            }
        } else {
            // If no ad is loaded yet, the selection is never delayed.
            onStickerSelected(selectedImageUrl);
        }
    }


}
