/*
 * Tests of image stickers added through Sticker_Activity. addSticker picks a grid position,
 * returns the result and takes the last child of editorLayout as the new StickerView. The tests
 * drive touches on editorLayout and read each sticker's bounds and isInEdit. A drag moves the
 * bounds by the finger's offset, and a new sticker takes edit from the old one. A tap inside a
 * sticker gives it edit, a tap on its top-left corner removes it, and touches outside every
 * sticker reach the views beneath.
 */
package welledor.weddingcardmaker;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import welledor.weddingcardmaker.Sticker.StickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {

    static StickerView addSticker(CardActivity card, int position) {
        card.findViewById(R.id.btn_stick).performClick();
        Intent request = AppStart.nextStarted(card, Sticker_Activity.class);
        Sticker_Activity picker = Robolectric.buildActivity(Sticker_Activity.class, request).setup().get();
        ((GridView) AppStart.content(picker)).performItemClick(null, position, position);
        AppStart.returnResult(card, request, picker);
        // Relies on the new sticker being added as the last child of editorLayout.
        return (StickerView) card.editorLayout.getChildAt(card.editorLayout.getChildCount() - 1);
    }

    @Test
    public void editMovesToTheTouchedStickerWhichDragsAndDeletes() {
        CardActivity card = AppStart.start();
        StickerView first = addSticker(card, 0);
        // The start bounds are copied because the drag changes first.bounds.
        RectF start = new RectF(first.bounds);
        AppStart.touch(card.editorLayout, MotionEvent.ACTION_DOWN, start.centerX(), start.centerY());
        AppStart.touch(card.editorLayout, MotionEvent.ACTION_MOVE, start.centerX() - 60, start.centerY() - 100);
        AppStart.touch(card.editorLayout, MotionEvent.ACTION_UP, start.centerX() - 60, start.centerY() - 100);
        // A drag by (-60, -100) from the centre shifts left and top by exactly that much.
        assertEquals(start.left - 60, first.bounds.left, 0.01);
        assertEquals(start.top - 100, first.bounds.top, 0.01);

        StickerView second = addSticker(card, 1);
        assertTrue(second.isInEdit);
        assertFalse(first.isInEdit);

        // first.bounds is read after the drag, so the tap lands at the sticker's new centre.
        AppStart.tap(card.editorLayout, first.bounds.centerX(), first.bounds.centerY());
        assertTrue(first.isInEdit);
        assertFalse(second.isInEdit);

        // A tap on the top-left corner of the bounds removes first from editorLayout, leaving only
        // the second sticker in mViews.
        AppStart.tap(card.editorLayout, first.bounds.left, first.bounds.top);
        assertNull(first.getParent());
        assertEquals(1, card.mViews.size());
    }

    @Test
    public void touchesBesideAStickerReachTheViewsUnderIt() {
        CardActivity card = AppStart.start();
        StickerView sticker = addSticker(card, 2);
        TextView date = card.findViewById(R.id.txt_date);
        // Precondition: the tap point must lie outside the sticker, or the test would not show
        // that touches pass through.
        assertFalse(sticker.bounds.contains(date.getX() + 5, date.getY() + 5));

        AppStart.tap(card.editorLayout, date.getX() + 5, date.getY() + 5);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);

        // The photo under the card takes a touch on the empty card, and ends the sticker's edit.
        AppStart.tap(card.editorLayout, 5, card.editorLayout.getHeight() - 5);
        // The tap near the bottom-left corner must end the sticker's edit.
        assertFalse(sticker.isInEdit);
    }
}
