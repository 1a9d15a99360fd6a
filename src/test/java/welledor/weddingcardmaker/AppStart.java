package welledor.weddingcardmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as its launcher does and waits for the editor's card to load. */
public class AppStart {

    public static CardActivity start() {
        // The card's AsyncTask runs its background part at once; its result waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup runs the launcher activity from create through resume.
        Splash splash = Robolectric.buildActivity(Splash.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Splash only asks for the editor, so the test builds it from the intent Splash started.
        CardActivity card = Robolectric.buildActivity(CardActivity.class, nextStarted(splash, CardActivity.class)).setup().get();
        // Lets the card task's result, queued on the main looper, be delivered.
        ShadowLooper.idleMainLooper();
        return card;
    }

    /** Sends one touch event to the view, at a point of its own coordinates. */
    public static void touch(View view, int action, float x, float y) {
        // The event is dispatched as the view's parent would, so the view's own touch handling
        // runs.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event came from the pool, so it is returned after use.
        event.recycle();
    }

    /**
     * A touch down and lift at one point with no move, which FingerView treats as a tap.
     */
    public static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    public static Intent nextStarted(Activity from, Class<?> activity) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if a different activity was started next.
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Hands the result that the started activity set back to the card, as the system does. */
    public static void returnResult(CardActivity card, Intent request, Activity started) {
        // Idling afterwards runs the work that handling the result posted.
        shadowOf(card).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The bitmap that the image view shows. */
    public static Bitmap shown(ImageView view) {
        // Throws if the view shows anything but a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The view that the activity set as its content. */
    public static View content(Activity activity) {
        // The first child of the content frame is the view given to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
