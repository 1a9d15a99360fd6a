/*
 * Shows the images of the stickers asset folder in the shared asset grid. A tap decodes the chosen
 * file into the static bmp1, sets RESULT_OK and finishes. If the asset cannot be opened, no result
 * is set and bmp1 keeps its earlier value, but the activity still finishes.
 */
package welledor.weddingcardmaker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;

/**
 * A grid of the sticker images. A tap keeps the chosen one in bmp1 for CardActivity.
 */
public class Sticker_Activity extends Activity {

    public static Bitmap bmp1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Tab_Activity.assetGrid(this, "stickers", new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The grid's items are file names, so the full asset path is rebuilt from the
                    // folder name.
                    bmp1 = BitmapFactory.decodeStream(getAssets().open("stickers/" + parent.getItemAtPosition(position)));
                    setResult(RESULT_OK);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                finish();
            }
        }));
    }
}
