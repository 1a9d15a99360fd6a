package welledor.weddingcardmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.ads.InterstitialAd;

/**
 * The launcher: creates the interstitial that the save shows, opens the editor and finishes.
 */
public class Splash extends Activity {

    public static final String INTERSTITIAL_PLACEMENT_ID = "card_saved";

    /**
     * Static, so Ads can read it after Splash finishes. It holds this activity as its context.
     */
    public static InterstitialAd interstitialAdFB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only created here; nothing in this class loads it.
        interstitialAdFB = new InterstitialAd(this, INTERSTITIAL_PLACEMENT_ID);
        startActivity(new Intent(this, CardActivity.class));
        // Finishing means Back from the editor does not come back here.
        finish();
    }
}
