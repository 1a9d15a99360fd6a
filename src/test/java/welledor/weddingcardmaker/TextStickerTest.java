/*
 * Tests of text stickers. Text entered in btn_addtxt's dialog starts Add_Txt_Activity, whose
 * result adds a FingerView to editorLayout and to card.textStickers and adds the text to
 * card.textList; a quote picked in Qoutes is added the same way. The tests check that each
 * sticker's bitmap is cropped to its opaque pixels, that only the newest sticker shows its
 * pushView, and that a tap reopens Add_Txt_Activity with the text. They also check that a finger
 * drags a sticker and pushView resizes it, that empty input is refused, and that TrimBitmap and
 * the Database category queries give the expected sizes and rows.
 */
package welledor.weddingcardmaker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerTest {

    /** Types the text into btn_addtxt's dialog and presses Done; returns what that started, if anything. */
    private static Intent enterText(CardActivity card, String text) {
        card.findViewById(R.id.btn_addtxt).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit1)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets anything queued on the main looper by the Done click run before the started
        // activity is read.
        ShadowLooper.idleMainLooper();
        // Returns null when nothing was started, as happens for empty text.
        return shadowOf(card).getNextStartedActivity();
    }

    static void addText(CardActivity card, String text) {
        Intent request = enterText(card, text);
        Add_Txt_Activity adder = Robolectric.buildActivity(Add_Txt_Activity.class, request).setup().get();
        ((ViewGroup) AppStart.content(adder)).getChildAt(1).performClick();
        AppStart.returnResult(card, request, adder);
    }

    /** Cropped to the text: each edge row and column holds an opaque pixel. */
    private static void assertCropped(FingerView sticker) {
        Bitmap bitmap = AppStart.shown(sticker.imageView);
        // The entries stand for the left, right, top and bottom edges, and each is set once an
        // opaque pixel is found on that edge.
        boolean[] edges = new boolean[4];
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    edges[0] |= x == 0;
                    edges[1] |= x == bitmap.getWidth() - 1;
                    edges[2] |= y == 0;
                    edges[3] |= y == bitmap.getHeight() - 1;
                }
            }
        }
        // All four must be true, so a fully transparent row or column on any side fails the check.
        assertEquals("[true, true, true, true]", Arrays.toString(edges));
    }

    @Test
    public void textsAndAQuoteBecomeCroppedStickersAndATapOpensTheTextAgain() {
        CardActivity card = AppStart.start();
        addText(card, "With love");
        addText(card, "Anna & Ben");

        card.findViewById(R.id.btn_qts).performClick();
        Intent request = AppStart.nextStarted(card, Qoutes.class);
        Qoutes quotes = Robolectric.buildActivity(Qoutes.class, request).setup().get();
        ListView list = (ListView) AppStart.content(quotes);
        // The quote's text is read before the click so it can be compared with textList.
        String quote = (String) list.getItemAtPosition(2);
        list.performItemClick(null, 2, 2);
        AppStart.returnResult(card, request, quotes);

        // textList keeps entry order, with the quote last.
        assertEquals(Arrays.asList("With love", "Anna & Ben", quote), card.textList);
        assertEquals(3, card.textStickers.size());
        for (int i = 0; i < 3; i++) {
            FingerView sticker = card.textStickers.get(i);
            assertEquals(card.editorLayout, sticker.getParent());
            assertCropped(sticker);
            // Only the newest sticker, index 2, shows its pushView; the earlier ones are GONE.
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, sticker.pushView.getVisibility());
        }

        // (5, 5) is in the sticker's own coordinates, and the tap must start Add_Txt_Activity with
        // that sticker's text in "Text".
        AppStart.tap(card.textStickers.get(0), 5, 5);
        assertEquals("With love", AppStart.nextStarted(card, Add_Txt_Activity.class).getStringExtra("Text"));
    }

    @Test
    public void aFingerDragsATextStickerAndItsPushViewResizesItInProportion() {
        CardActivity card = AppStart.start();
        addText(card, "With love");
        FingerView sticker = card.textStickers.get(0);
        float x = sticker.getX();
        AppStart.touch(sticker, MotionEvent.ACTION_DOWN, 5, 5);
        AppStart.touch(sticker, MotionEvent.ACTION_MOVE, 45, 5);
        AppStart.touch(sticker, MotionEvent.ACTION_UP, 45, 5);
        // A 40 px drag to the right moves getX by 40 and starts no activity, so a drag is not
        // taken as a tap.
        assertEquals(x + 40, sticker.getX(), 0.01);
        assertNull(shadowOf(card).getNextStartedActivity());

        int width = sticker.getWidth();
        int height = sticker.getHeight();
        AppStart.touch(sticker.pushView, MotionEvent.ACTION_DOWN, 0, 0);
        // Dragging pushView right by the sticker's width doubles both sides, which keeps the
        // aspect ratio; for example, 120x40 becomes 240x80.
        AppStart.touch(sticker.pushView, MotionEvent.ACTION_MOVE, width, 0);
        assertEquals(2 * width, sticker.getLayoutParams().width);
        assertEquals(2 * height, sticker.getLayoutParams().height);
    }

    @Test
    public void anEmptyEntryIsRefusedAndAddsNothing() {
        CardActivity card = AppStart.start();
        assertNull(enterText(card, ""));
        // The toast must match this exact text.
        assertEquals("Please Wtite Text!", ShadowToast.getTextOfLatestToast());
        assertTrue(card.textStickers.isEmpty());
    }

    @Test
    public void trimKeepsEveryOpaqueColumnAndRowFromTheEdgeOn() {
        Bitmap bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        // The opaque block covers x 0 to 39 and y 10 to 29 of a 100x80 bitmap; trimming keeps
        // those 40 columns from the left edge and those 20 rows, and drops the transparent rows
        // and columns around them.
        for (int x = 0; x < 40; x++) {
            for (int y = 10; y < 30; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        Bitmap trimmed = CardActivity.TrimBitmap(bitmap);
        assertEquals(40, trimmed.getWidth());
        assertEquals(20, trimmed.getHeight());
    }

    @Test
    public void categoryQueriesMatchTheStoredCategories() {
        Database database = new Database(RuntimeEnvironment.getApplication());
        Cursor[] cursors = {database.getAttitude(), database.getDard(), database.getFriendship(), database.getFunny(), database.getLove()};
        String[] categories = {"Attitude", "Dard", "Friendship", "Funny", "Love"};
        // Expected row counts, in the same order as the cursors; Funny holds 19.
        int[] counts = {5, 5, 5, 19, 5};
        for (int i = 0; i < cursors.length; i++) {
            assertEquals(counts[i], cursors[i].getCount());
            cursors[i].moveToFirst();
            // Column 1 of each cursor's first row holds the category name.
            assertEquals(categories[i], cursors[i].getString(1));
            cursors[i].close();
        }
        database.close();
    }
}
