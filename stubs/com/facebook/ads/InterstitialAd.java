// Stand-in for the ad service's SDK: there is no ad network here, so no ad is ever shown.
package com.facebook.ads;

import android.content.Context;

/**
 * A full-screen ad. With no ad network to ask, every load ends in the listener's onError with
 * a no-fill error.
 */
public class InterstitialAd implements Ad {

    public final Context context;
    public final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /**
     * Calls onError at once, inside this call, where the real SDK loads asynchronously.
     */
    public void loadAd(LoadAdConfig config) {
        config.listener.onError(this, AdError.NO_FILL);
    }

    /** What a load reports to; it is its own builder. */
    public static class LoadAdConfig {
        public InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
