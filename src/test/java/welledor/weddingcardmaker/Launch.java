/*
 * Runs a single test that starts the app and prints each of the four card texts that is visible,
 * with its position. It then draws the window's decor view into a bitmap and saves that bitmap as
 * a PNG.
 */
package welledor.weddingcardmaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts Splash as the launcher intent does, follows it into
 * CardActivity, waits for the card to load, prints the texts on the screen and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        CardActivity card = AppStart.start();
        for (int id : new int[]{R.id.txt_date, R.id.txt_time, R.id.txt_edit, R.id.txt_edit2}) {
            TextView text = card.findViewById(id);
            // Texts the loaded card sets to GONE or INVISIBLE are skipped.
            if (text.getVisibility() == View.VISIBLE) {
                // Positions are cut to whole pixels by the int casts.
                System.out.println("text \"" + text.getText() + "\" at " + (int) text.getX() + "," + (int) text.getY());
            }
        }
        View screen = card.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so a target directory must
        // already exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + bitmap.getWidth() + "x" + bitmap.getHeight() + " written to target/screen.png");
    }
}
