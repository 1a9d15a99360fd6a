package welledor.weddingcardmaker;

import android.app.Activity;

/**
 * Keeps one interstitial load under way at a time.
 */
public class Ads {

    /**
     * Only a call with show false clears this. Until then, every call with show true answers
     * false.
     */
    public static boolean fbAdUnderWay;

    /**
     * With show true, answers whether the interstitial is to be loaded now: there is one and no
     * load is under way; a true answer marks it under way. With show false, marks it over.
     */
    public static boolean ShowFBFullAd(Activity activity, boolean show) {
        if (!show) {
            fbAdUnderWay = false;
            return false;
        }
        // Also false before Splash has created the interstitial.
        if (Splash.interstitialAdFB == null || fbAdUnderWay) {
            return false;
        }
        fbAdUnderWay = true;
        return true;
    }
}
