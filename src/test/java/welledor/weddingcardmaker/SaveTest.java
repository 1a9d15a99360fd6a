/*
 * Tests of saving the edited card and of the two preview screens. The first builds a card from a
 * frame, a text sticker and an image sticker, then presses btn_preview twice. Each time it checks
 * that a JPEG the size of editorLayout lands in "Card Editor" under external storage, that it has
 * the expected colours, and that Preview shows it. The second checks that btn_pre passes the
 * captured editor bitmap to ViewActivity through the static CardActivity.selectedImage, and that
 * returning from it replaces the card's drawable.
 */
package welledor.weddingcardmaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import welledor.weddingcardmaker.Sticker.StickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {

    /**
     * Each colour channel may differ by up to 23 to allow for JPEG compression; alpha is not
     * compared.
     */
    private static void assertNear(int expected, int actual) {
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    @Test
    public void saveWritesTheEditorAsAJpegAndPreviewShowsIt() {
        CardActivity card = AppStart.start();
        CardFrameTest.choose(card, "Frames", 3);
        TextStickerTest.addText(card, "With love");
        StickerView sticker = StickerTest.addSticker(card, 0);
        // The expected corner colour comes from getFrameBitmap before any save.
        int paper = card.getFrameBitmap().getPixel(5, 5);

        // The whole save-and-check runs twice, so a second save must also produce a correct file
        // and toast.
        for (int save = 0; save < 2; save++) {
            card.findViewById(R.id.btn_preview).performClick();
            assertEquals("Image Saved in Card Editor", ShadowToast.getTextOfLatestToast());
            String path = AppStart.nextStarted(card, Preview.class).getStringExtra("ImagePath");
            // Only the parent directory is checked, not the file name.
            assertEquals(new File(Environment.getExternalStorageDirectory(), "Card Editor"), new File(path).getParentFile());

            Bitmap saved = BitmapFactory.decodeFile(path);
            assertEquals(card.editorLayout.getWidth(), saved.getWidth());
            assertEquals(card.editorLayout.getHeight(), saved.getHeight());
            assertNear(paper, saved.getPixel(5, 5));
            // The frame's window, with no photo under it, is as white as the screen shows it.
            assertNear(Color.WHITE, saved.getPixel(card.screenWidth / 2, card.screenHeight / 4));
            // The image sticker's centre is taken from its bounds in editorLayout coordinates, and
            // is expected to show sticker 0's #e53935.
            assertNear(Color.parseColor("#e53935"), saved.getPixel((int) sticker.bounds.centerX(), (int) sticker.bounds.centerY()));

            Preview preview = Robolectric.buildActivity(Preview.class, new Intent().putExtra("ImagePath", path)).setup().get();
            // Preview is built straight from the path, and its content image must be as wide as
            // the saved file.
            assertEquals(saved.getWidth(), AppStart.shown((ImageView) AppStart.content(preview)).getWidth());
        }
    }

    @Test
    public void viewShowsTheCapturedCardAndReturningReloadsIt() {
        CardActivity card = AppStart.start();
        ImageView cardImage = card.findViewById(R.id.ivPhotoImage);
        Drawable loaded = cardImage.getDrawable();

        card.findViewById(R.id.btn_pre).performClick();
        Intent request = AppStart.nextStarted(card, ViewActivity.class);
        // selectedImage is already set when ViewActivity is requested, and it has the editor's
        // width.
        assertEquals(card.editorLayout.getWidth(), CardActivity.selectedImage.getWidth());
        ViewActivity view = Robolectric.buildActivity(ViewActivity.class, request).setup().get();
        // assertSame checks that ViewActivity shows the very bitmap object held in selectedImage.
        assertSame(CardActivity.selectedImage, AppStart.shown((ImageView) AppStart.content(view)));

        AppStart.returnResult(card, request, view);
        // The drawable is compared by identity, so any newly set drawable passes, even one of the
        // same card.
        assertNotSame(loaded, cardImage.getDrawable());
    }
}
