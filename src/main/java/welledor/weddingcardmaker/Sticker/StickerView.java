/*
 * A full-size overlay that draws one bitmap at a movable rectangle, bounds. While in edit it also
 * draws a white border and a red circle with a white cross at the top-left corner. A DOWN on the
 * cross calls onDeleteClick. A DOWN inside the bitmap asks for edit if not already in it, then
 * brings the view to the top through the listener. Later MOVE events shift bounds by the distance
 * since the previous event. setBitmap must come before the first draw, and the listener must be
 * set before the first touch.
 */
package welledor.weddingcardmaker.Sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker that fills the editor and draws its bitmap, which a finger drags. In edit it draws a
 * border and a delete mark at the bitmap's top left corner. Touches outside the bitmap and the
 * mark are not taken, so the views under it still get them.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    public Bitmap bitmap;
    /**
     * This is where the bitmap sits in view coordinates. Its size comes from the bitmap; its
     * position comes from onSizeChanged and from drags.
     */
    public final RectF bounds = new RectF();
    public boolean isInEdit;
    public OperationListener operationListener;
    public float lastX, lastY;
    public final float markRadius;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
        // A 12 dp radius, which is also the hit radius of the delete mark.
        markRadius = 12 * getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(3);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        requestLayout();
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * The bitmap is recentred on every size change, not only the first. For example, a 200x100
     * bitmap in a 720x1280 view goes to (260, 590).
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The bitmap starts in the middle of the editor.
        bounds.offsetTo((w - bounds.width()) / 2, (h - bounds.height()) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
        if (isInEdit) {
            canvas.drawRect(bounds, borderPaint);
            // A single markPaint is recoloured between the circle and the cross, so the order of
            // these calls sets their colours.
            markPaint.setColor(Color.RED);
            canvas.drawCircle(bounds.left, bounds.top, markRadius, markPaint);
            markPaint.setColor(Color.WHITE);
            // Each arm of the cross reaches half the radius from the corner along both axes.
            float d = markRadius / 2;
            canvas.drawLine(bounds.left - d, bounds.top - d, bounds.left + d, bounds.top + d, markPaint);
            canvas.drawLine(bounds.left - d, bounds.top + d, bounds.left + d, bounds.top - d, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The mark is tested before the bounds because its circle extends past the
                // bitmap's corner. The mark is hit only while in edit.
                if (isInEdit && Math.hypot(x - bounds.left, y - bounds.top) <= markRadius) {
                    operationListener.onDeleteClick();
                    return true;
                }
                // Returning false on DOWN means this view receives no further events of that
                // gesture.
                if (!bounds.contains(x, y)) {
                    return false;
                }
                if (!isInEdit) {
                    operationListener.onEdit(this);
                }
                operationListener.onTop(this);
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is the change since the previous event, because lastX and lastY are
                // updated below for every event.
                bounds.offset(x - lastX, y - lastY);
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
