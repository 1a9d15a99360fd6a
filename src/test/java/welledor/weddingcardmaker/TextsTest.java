/*
 * Tests of the card's fixed texts, run without native graphics. Taps on txt_date and txt_time open
 * date and time pickers, and the values chosen there are written into the views. A tap on the
 * CustomText txt_edit fills the shared edText with the current text, and Done applies non-empty
 * input and hides the soft keyboard. A finger drag moves txt_edit2 by its offset.
 */
package welledor.weddingcardmaker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextsTest {

    @Test
    public void tapsOnTheDateAndTimeLinesSetThemThroughThePickers() {
        CardActivity card = AppStart.start();
        TextView date = card.findViewById(R.id.txt_date);
        TextView time = card.findViewById(R.id.txt_time);

        AppStart.tap(date, 5, 5);
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so 2 is March; the text reads day/month/year with two
        // digits each for day and month, so 5 March 2027 becomes "05/03/2027".
        datePicker.updateDate(2027, 2, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("05/03/2027", date.getText().toString());

        AppStart.tap(time, 5, 5);
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9:05 is shown with a two-digit hour and zero seconds, as "09:05:00".
        timePicker.updateTime(9, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("09:05:00", time.getText().toString());
    }

    private static void typeName(CustomText name, String typed) {
        AppStart.tap(name, 5, 5);
        // edText is static, shared by every CustomText, and the tap must load it with this view's
        // current text.
        assertEquals(name.getText().toString(), CustomText.edText.getText().toString());
        CustomText.edText.setText(typed);
        name.doneButton.performClick();
        InputMethodManager keyboard = (InputMethodManager) name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Pressing Done must leave the soft keyboard hidden.
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void aTypedNameShowsAndAnEmptyOneKeepsTheOld() {
        CardActivity card = AppStart.start();
        CustomText name = card.findViewById(R.id.txt_edit);

        typeName(name, "Anna");
        assertEquals("Anna", name.getText().toString());
        // Empty input leaves the earlier "Anna" in place.
        typeName(name, "");
        assertEquals("Anna", name.getText().toString());
    }

    @Test
    public void aFingerDragsATextByItsOffset() {
        CardActivity card = AppStart.start();
        TextView name = card.findViewById(R.id.txt_edit2);
        float x = name.getX();
        float y = name.getY();

        AppStart.touch(name, MotionEvent.ACTION_DOWN, 10, 10);
        AppStart.touch(name, MotionEvent.ACTION_MOVE, 40, 50);
        AppStart.touch(name, MotionEvent.ACTION_UP, 40, 50);
        // Runs anything queued on the main looper before the position is read.
        ShadowLooper.idleMainLooper();
        // A move from (10, 10) to (40, 50) shifts the text by (30, 40).
        assertEquals(x + 30, name.getX(), 0.01);
        assertEquals(y + 40, name.getY(), 0.01);
    }
}
