// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network is asked; the
// ad counts as loaded and closes as soon as it is shown.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The device is ignored here, unlike the SDK.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
