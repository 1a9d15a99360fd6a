/*
 * A movable, resizable image sticker: a FrameLayout holding a full-size ImageView and a small
 * square handle pinned to its bottom-right corner. Dragging the body moves the whole view with
 * setX and setY once the finger passes the touch slop. Dragging the handle rewrites the view's
 * layout width and height. A touch that never passes the slop counts as a tap: it stores this
 * view's tag as CardActivity.selectedPos and calls CardActivity.SendText, so the owner must set an
 * Integer tag first.
 */
package welledor.weddingcardmaker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A text or quote sticker on the card. One finger drags it, the push view at its corner resizes
 * it, and a tap opens its text again through CardActivity.SendText.
 */
public class FingerView extends FrameLayout {

    public final ImageView imageView;
    public final View pushView;
    public final int touchSlop;
    /**
     * Raw screen coordinates are used because setX and setY move this view, which would shift its
     * own local event coordinates during the drag.
     */
    public float downRawX, downRawY, startX, startY;
    public int startWidth, startHeight;
    public boolean moved;

    public FingerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Moves shorter than the platform touch slop still count as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        pushView = new View(context);
        pushView.setBackgroundColor(Color.parseColor("#1565c0"));
        // The handle is 20 dp square, for example 40 px at density 2.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(pushView, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        pushView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downRawX = event.getRawX();
                    startWidth = getWidth();
                    startHeight = getHeight();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // The sticker keeps its proportions: the width follows the finger.
                    int width = Math.max(pushView.getWidth() * 2, (int) (startWidth + event.getRawX() - downRawX));
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.width = width;
                    // Height scales by the width ratio. Starting at 300x200 and widening to 450
                    // gives 200*450/300 = 300. The integer arithmetic rounds down, and the width
                    // floor is twice the handle's size.
                    params.height = startHeight * width / startWidth;
                    setLayoutParams(params);
                }
                // Consuming every handle event keeps it from reaching the body's drag handling.
                return true;
            }
        });
    }

    public void setDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void showPushView() {
        pushView.setVisibility(View.VISIBLE);
    }

    public void hidePushView() {
        pushView.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once moved is true it stays true for the rest of the gesture. Returning near the
                // start point therefore does not turn a drag back into a tap.
                moved |= Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop;
                if (moved) {
                    // The position is the start position plus the total raw offset, not a sum of
                    // per-event deltas.
                    setX(startX + dx);
                    setY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // The cast unboxes the tag, so the tag must hold an Integer.
                    CardActivity.selectedPos = (int) getTag();
                    CardActivity.SendText(getContext());
                }
                break;
        }
        return true;
    }
}
