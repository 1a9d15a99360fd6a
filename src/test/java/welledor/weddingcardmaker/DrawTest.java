/*
 * Robolectric tests of freehand drawing on CardActivity's mDrawView. menu turns drawing on through
 * btn_draw and picks an item from the "Draw Canvas!" dialog. stroke uses menu to pick a colour
 * from a grid and a brush size through the seek bar, then draws a horizontal line with down, move
 * and up touches. The tests read pixels from getFrameBitmap to check the colour, the width and the
 * erasing of the strokes. They also check that, with drawing off, a tap on the card reaches the
 * date text.
 */
package welledor.weddingcardmaker;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {

    /** Turns drawing on with btn_draw, which opens the drawing menu, and picks the item. */
    private static void menu(CardActivity card, String item) {
        // A click on btn_draw while drawing is on turns drawing off, as the second test shows, so
        // the first click here makes sure the next one opens the menu.
        if (card.mDrawView.isEnabled()) {
            card.findViewById(R.id.btn_draw).performClick();
        }
        card.findViewById(R.id.btn_draw).performClick();
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Draw Canvas!", menu.getTitle());
        menu.clickOnItem(Arrays.asList(menu.getItems()).indexOf(item));
    }

    private static void stroke(CardActivity card, int color, int progress, int y) {
        menu(card, "Color");
        GridView grid = (GridView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        for (int i = 0; i < grid.getCount(); i++) {
            // An item matches only if it equals the boxed Integer of color.
            if (grid.getItemAtPosition(i).equals(color)) {
                grid.performItemClick(null, i, i);
            }
        }
        menu(card, "Brush Size");
        assertEquals(View.VISIBLE, card.seekLayout.getVisibility());
        ((SeekBar) card.findViewById(R.id.seek1)).setProgress(progress);
        // The label shows progress plus one; for example, progress 9 shows "10".
        assertEquals(String.valueOf(progress + 1), ((TextView) card.findViewById(R.id.text)).getText().toString());
        card.findViewById(R.id.btnclose).performClick();
        assertEquals(View.INVISIBLE, card.seekLayout.getVisibility());

        // The stroke runs from x 40 to x 200 along row y, in mDrawView's coordinates.
        AppStart.touch(card.mDrawView, MotionEvent.ACTION_DOWN, 40, y);
        AppStart.touch(card.mDrawView, MotionEvent.ACTION_MOVE, 200, y);
        AppStart.touch(card.mDrawView, MotionEvent.ACTION_UP, 200, y);
    }

    @Test
    public void strokesKeepTheirColourAndWidthAndTheEraserClearsThem() {
        CardActivity card = AppStart.start();
        // The paper colour is read before drawing, at a point the red stroke will later cover.
        int paper = card.getFrameBitmap().getPixel(120, 100);
        stroke(card, Color.RED, 9, 100);
        stroke(card, Color.BLUE, 2, 200);

        Bitmap drawn = card.getFrameBitmap();
        assertEquals(Color.RED, drawn.getPixel(120, 100));
        // At progress 9 the red line reaches 4 px below its centre row but not 7; at progress 2
        // the blue line does not reach 3 px below.
        assertEquals(Color.RED, drawn.getPixel(120, 104));
        assertEquals(paper, drawn.getPixel(120, 107));
        assertEquals(Color.BLUE, drawn.getPixel(120, 200));
        assertEquals(paper, drawn.getPixel(120, 203));

        // Picking Eraser alone, with no touches, clears both strokes.
        menu(card, "Eraser");
        assertEquals(paper, card.getFrameBitmap().getPixel(120, 100));
        assertEquals(paper, card.getFrameBitmap().getPixel(120, 200));
    }

    @Test
    public void withDrawingOffTouchesReachTheCard() {
        CardActivity card = AppStart.start();
        // Cancel closes the menu and leaves drawing on, so the next btn_draw click turns it off.
        menu(card, "Cancel");
        card.findViewById(R.id.btn_draw).performClick();
        assertFalse(card.mDrawView.isEnabled());
        assertFalse(card.findViewById(R.id.btn_draw).isSelected());

        TextView date = card.findViewById(R.id.txt_date);
        // The tap is given in editorLayout coordinates, at a point 5 px inside the date text's
        // top-left corner.
        AppStart.tap(card.editorLayout, date.getX() + 5, date.getY() + 5);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }
}
