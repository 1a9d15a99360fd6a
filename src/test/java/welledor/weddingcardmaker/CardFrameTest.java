/*
 * Robolectric tests, run with native graphics so pixels can be read, of choosing a card or a frame
 * in Tab_Activity and of putting a photo into a frame. choose drives the picker from
 * CardActivity's btn_card through to the returned result. The tests then read pixels of
 * ivPhotoImage and the layout params of the text views, and compare margins with the chosen
 * model's coordinates scaled from a 720x1280 design to the screen. The photo test writes an
 * EXIF-rotated JPEG and feeds it in twice: once as a camera result through mFileTemp and once as a
 * gallery Uri. It then drives drag and pinch gestures on imageView2 and reads that view's image
 * matrix.
 */
package welledor.weddingcardmaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardFrameTest {

    /**
     * Reads one pixel of the bitmap AppStart.shown returns for the view; x and y must lie inside
     * that bitmap or getPixel throws.
     */
    private static int pixel(ImageView view, int x, int y) {
        return AppStart.shown(view).getPixel(x, y);
    }

    /** Taps the tab with that name in Tab_Activity, then the grid item at position, and hands the result back. */
    static void choose(CardActivity card, String tab, int position) {
        card.findViewById(R.id.btn_card).performClick();
        // The intent btn_card started is kept so the result can be returned against that same
        // request, and Tab_Activity is built from it.
        Intent request = AppStart.nextStarted(card, Tab_Activity.class);
        Tab_Activity tabs = Robolectric.buildActivity(Tab_Activity.class, request).setup().get();
        ViewGroup layout = (ViewGroup) AppStart.content(tabs);
        // Assumes the content's first child is the row of tab Buttons and its second a container
        // whose first child is the GridView; another child order breaks these casts.
        ViewGroup tabBar = (ViewGroup) layout.getChildAt(0);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // Every button whose label equals tab is clicked; a name that matches no button clicks
            // nothing.
            if (((Button) tabBar.getChildAt(i)).getText().equals(tab)) {
                tabBar.getChildAt(i).performClick();
            }
        }
        GridView grid = (GridView) ((ViewGroup) layout.getChildAt(1)).getChildAt(0);
        // With a null view, the position is passed both as the position and as the item id.
        grid.performItemClick(null, position, position);
        AppStart.returnResult(card, request, tabs);
    }

    @Test
    public void chosenCardAndFrameShowWithTheirModelsLayout() {
        CardActivity card = AppStart.start();
        ImageView shown = card.findViewById(R.id.ivPhotoImage);
        TextView date = card.findViewById(R.id.txt_date);

        // Card 1 is expected to hide every text but txt_date and to keep btn_galary hidden.
        choose(card, "Cards", 1);
        assertEquals(Color.parseColor("#f6d5dc"), pixel(shown, 5, 5));
        HNYTextModel model = TextDimensions.models.get(1);
        assertEquals(View.GONE, card.findViewById(R.id.txt_time).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.txt_edit).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.txt_edit2).getVisibility());
        // The date size scales with screen width over the 720 px design width; for example, a 1080
        // px screen with textsize1 of 40 gives 60.
        assertEquals(card.screenWidth * model.textsize1 / 720, date.getTextSize(), 0.01);
        assertEquals(View.GONE, card.findViewById(R.id.btn_galary).getVisibility());

        choose(card, "Frames", 4);
        // Frame entries are read from Dimention_frame.models, not from TextDimensions.models as
        // for cards.
        model = Dimention_frame.models.get(4);
        assertEquals(Color.parseColor("#e6e3f0"), pixel(shown, 5, 5));
        // The frame's window is see-through, so the photo under it shows.
        assertEquals(Color.TRANSPARENT, pixel(shown, card.screenWidth / 2, card.screenHeight / 4));
        TextView name = card.findViewById(R.id.txt_edit2);
        assertEquals(View.VISIBLE, name.getVisibility());
        // leftMargin is screenWidth * x4 / 720 and topMargin is screenHeight * y4 / 1280; for
        // example, x4 of 100 on a 1080 px wide screen gives 150.
        assertEquals(card.screenWidth * model.x4 / 720, ((FrameLayout.LayoutParams) name.getLayoutParams()).leftMargin);
        assertEquals(card.screenHeight * model.y4 / 1280, ((FrameLayout.LayoutParams) name.getLayoutParams()).topMargin);
        // Unlike the card's date size, the frame's name size is compared with textsize4 unscaled.
        assertEquals(model.textsize4, name.getTextSize(), 0.01);
        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_galary).getVisibility());
    }

    /** A 1000x500 JPEG, red on its left half and blue on its right, that EXIF says to turn by 90 degrees. */
    private static File rotatedPhoto(File file) throws IOException {
        Bitmap photo = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // Red fills x 0 to 500 of the 1000 px width, so the left half is red and the right half
        // stays blue.
        new Canvas(photo).drawRect(0, 0, 500, 500, red);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 blurs the colour seam a little, which is why the later checks use
            // colour thresholds rather than exact values.
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // The orientation tag is added after compression because Bitmap.compress writes no EXIF;
        // saveAttributes rewrites the file in place.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return file;
    }

    /** Picks the item of the gallery button's menu, and hands the result back as the camera or gallery would. */
    private static Bitmap pickPhoto(CardActivity card, String item, Intent result) {
        card.findViewById(R.id.btn_galary).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The menu item is looked up by its label rather than by a fixed index.
        dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(item));
        // The result goes to the activity CardActivity started last, with RESULT_OK; for the
        // camera the result intent is null, and the test writes the photo to mFileTemp beforehand.
        shadowOf(card).receiveResult(shadowOf(card).getNextStartedActivity(), CardActivity.RESULT_OK, result);
        return AppStart.shown((ImageView) card.findViewById(R.id.imageView2));
    }

    /** Sampled down by 4 to fit the screen, and turned upright: red on top, blue below. */
    private static void assertUprightAndBounded(Bitmap photo) {
        // 1000x500 sampled down by 4 gives 250x125, and turning it by 90 degrees gives 125 wide by
        // 250 high.
        assertEquals(125, photo.getWidth());
        assertEquals(250, photo.getHeight());
        // Samples are taken at mid-width, well inside each half (y 60 and y 190), away from the
        // blurred seam at y 125.
        int top = photo.getPixel(62, 60);
        int bottom = photo.getPixel(62, 190);
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 60);
        assertTrue(Color.blue(bottom) > 200 && Color.red(bottom) < 60);
    }

    /** Two fingers on a line through (100, 100), each spread pixels from the middle. */
    private static void twoFingers(View view, int action, float spread) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The second pointer gets id 1; the first keeps the default id 0.
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 100 - spread;
        coords[1].x = 100 + spread;
        coords[0].y = coords[1].y = 100;
        // Both pointers are in one event: pointer count 2, no meta or button state, precision 1 on
        // both axes, and zero device, edge flags, source and flags.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // The event came from the MotionEvent pool, so it is recycled once dispatched.
        event.recycle();
    }

    @Test
    public void cameraAndGalleryPhotosShowUprightAndBoundedInTheFrameAndFingersMoveAndZoomThem() throws IOException {
        CardActivity card = AppStart.start();
        // A frame is chosen because, unlike a card, it makes btn_galary visible for pickPhoto.
        choose(card, "Frames", 0);

        // The camera path reads its photo from card.mFileTemp, so the file is written there before
        // the menu item is picked.
        rotatedPhoto(card.mFileTemp);
        assertUprightAndBounded(pickPhoto(card, "Take Photo", null));
        File picked = rotatedPhoto(new File(card.getCacheDir(), "picked.jpg"));
        assertUprightAndBounded(pickPhoto(card, "Choose from Gallery", new Intent().setData(Uri.fromFile(picked))));

        ImageView photo = card.findViewById(R.id.imageView2);
        // The asserts below expect the matrix to start untranslated, so a drag from (10, 10) to
        // (40, 50) leaves a translation of (30, 40).
        AppStart.touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
        AppStart.touch(photo, MotionEvent.ACTION_MOVE, 40, 50);
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        assertEquals(30, values[Matrix.MTRANS_X], 0.01);
        assertEquals(40, values[Matrix.MTRANS_Y], 0.01);
        AppStart.touch(photo, MotionEvent.ACTION_UP, 40, 50);

        // Fingers 100 px apart that spread to 150 px zoom by 1.5 about their midpoint (100, 100).
        AppStart.touch(photo, MotionEvent.ACTION_DOWN, 50, 100);
        // The second finger lands with pointer index 1 shifted into the action; the fingers are at
        // x 50 and 150, 100 px apart.
        twoFingers(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50);
        // Both fingers move to x 25 and 175, now 150 px apart.
        twoFingers(photo, MotionEvent.ACTION_MOVE, 75);
        photo.getImageMatrix().getValues(values);
        assertEquals(1.5, values[Matrix.MSCALE_X], 0.001);
        // Scaling about (100, 100) maps the earlier translation of 30 to 100 + 1.5 * (30 - 100) =
        // -5, and 40 to -20.
        assertEquals(100 + 1.5 * (30 - 100), values[Matrix.MTRANS_X], 0.01);
        assertEquals(100 + 1.5 * (40 - 100), values[Matrix.MTRANS_Y], 0.01);

        // Lifting one finger keeps the zoom, and the other finger drags on from where it is.
        twoFingers(photo, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 75);
        // The remaining finger, pointer 0, was last at x 25, so moving it to 35 adds 10 to the x
        // translation.
        AppStart.touch(photo, MotionEvent.ACTION_MOVE, 35, 100);
        photo.getImageMatrix().getValues(values);
        assertEquals(1.5, values[Matrix.MSCALE_X], 0.001);
        assertEquals(100 + 1.5 * (30 - 100) + 10, values[Matrix.MTRANS_X], 0.01);
    }
}
