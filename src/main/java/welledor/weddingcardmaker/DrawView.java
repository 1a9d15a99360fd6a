/*
 * A transparent overlay that records freehand strokes while enabled. ACTION_DOWN starts a new Path
 * with a new Paint built from the current drawColor and drawWidth, and ACTION_MOVE extends the
 * newest path. onDraw replays every path with its own paint, so changing the colour or width
 * affects only later strokes. The optional listener is told when a stroke starts and ends and when
 * the drawing is cleared.
 */
package welledor.weddingcardmaker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The drawing layer of the editor. Each finger stroke keeps the colour and width it was drawn
 * with. It takes touches only while enabled, so the views under it get theirs otherwise.
 */
public class DrawView extends View {

    /**
     * onStartDrawing fires on each finger down, onEndDrawing on each finger up, and onClearDrawing
     * after restartDrawing.
     */
    public interface OnDrawViewListener {
        void onStartDrawing();

        void onEndDrawing();

        void onClearDrawing();

        void onRequestText();
    }

    /**
     * paths and paints are parallel lists: the paint at index i draws the path at index i. Both
     * must therefore always be added to and cleared together.
     */
    public final ArrayList<Path> paths = new ArrayList<>();
    public final ArrayList<Paint> paints = new ArrayList<>();
    public int drawColor = Color.BLACK;
    public int drawWidth = 5;
    public OnDrawViewListener listener;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drawing is off until the user turns it on.
        setEnabled(false);
    }

    public void setDrawColor(int color) {
        drawColor = color;
    }

    public void setDrawWidth(int width) {
        drawWidth = width;
    }

    public void setOnDrawViewListener(OnDrawViewListener listener) {
        this.listener = listener;
    }

    /** Clears every stroke. */
    public void restartDrawing() {
        paths.clear();
        paints.clear();
        invalidate();
        if (listener != null) {
            listener.onClearDrawing();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the whole gesture to the views beneath.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Round caps and joins keep stroke ends and corners smooth at wide widths.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(drawColor);
                paint.setStrokeWidth(drawWidth);
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                paths.add(path);
                paints.add(paint);
                if (listener != null) {
                    listener.onStartDrawing();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Move events arrive only after a DOWN this view accepted, so the last path
                // exists. Successive points are joined by straight segments.
                paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onEndDrawing();
                }
                break;
        }
        // The view redraws after every handled event. Returning true keeps the rest of the gesture
        // coming to this view.
        invalidate();
        return true;
    }
}
