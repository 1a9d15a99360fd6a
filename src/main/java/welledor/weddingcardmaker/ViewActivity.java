package welledor.weddingcardmaker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the card as CardActivity captured it. It returns RESULT_OK, so CardActivity reloads the
 * card when it comes back.
 */
public class ViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        // Reads the static bitmap. If it is null, the view shows nothing.
        imageView.setImageBitmap(CardActivity.selectedImage);
        setContentView(imageView);
        // Set at creation, so the result holds however the user leaves.
        setResult(RESULT_OK);
    }
}
