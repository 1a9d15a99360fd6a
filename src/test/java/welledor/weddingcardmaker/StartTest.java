/*
 * Checks the state CardActivity opens in. ivPhotoImage shows a screen-sized bitmap and btn_galary
 * is hidden. Each of the four text views is visible, placed, coloured and given a non-default
 * typeface as entry 0 of TextDimensions.models says. It runs without native graphics because no
 * pixels are read.
 */
package welledor.weddingcardmaker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensEditorOnDefaultCardAndItsTextLayout() {
        CardActivity card = AppStart.start();

        Bitmap shown = AppStart.shown((ImageView) card.findViewById(R.id.ivPhotoImage));
        assertEquals(card.screenWidth, shown.getWidth());
        assertEquals(card.screenHeight, shown.getHeight());
        assertEquals(View.GONE, card.findViewById(R.id.btn_galary).getVisibility());

        HNYTextModel model = TextDimensions.models.get(0);
        int[] ids = {R.id.txt_date, R.id.txt_time, R.id.txt_edit, R.id.txt_edit2};
        // Row i holds the model's x and y for ids[i], in a 720x1280 design space that the asserts
        // scale to the screen; for example, a y of 640 on a 1920 px high screen gives a topMargin
        // of 960.
        int[][] places = {{model.x1, model.y1}, {model.x2, model.y2}, {model.x3, model.y3}, {model.x4, model.y4}};
        String[] colors = {model.color1, model.color2, model.color3, model.color4};
        for (int i = 0; i < ids.length; i++) {
            TextView text = card.findViewById(ids[i]);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) text.getLayoutParams();
            assertEquals(View.VISIBLE, text.getVisibility());
            assertEquals(card.screenWidth * places[i][0] / 720, params.leftMargin);
            assertEquals(card.screenHeight * places[i][1] / 1280, params.topMargin);
            // Each model colour is a string that Color.parseColor must accept, or the test throws.
            assertEquals(Color.parseColor(colors[i]), text.getCurrentTextColor());
            assertNotEquals(Typeface.DEFAULT, text.getTypeface());
        }
        // Only the date's size is checked, against textsize1 as it stands.
        assertEquals(model.textsize1, ((TextView) card.findViewById(R.id.txt_date)).getTextSize(), 0.01);
    }
}
