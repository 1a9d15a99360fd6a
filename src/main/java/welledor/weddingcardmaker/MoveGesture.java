package welledor.weddingcardmaker;

import android.content.Context;
import android.graphics.PointF;

/**
 * Reports how far the focus of a move gesture went, to the listener given at construction.
 */
public class MoveGesture {

    public final SimpleOnMoveGestureListener mListener;
    /**
     * The same PointF is returned on every call, so callers copy any values they keep.
     */
    public final PointF mFocusDelta = new PointF();

    /**
     * The context is not kept.
     */
    public MoveGesture(Context context, SimpleOnMoveGestureListener listener) {
        mListener = listener;
    }

    /** The focus movement since the last event of the gesture. */
    public PointF getFocusDelta() {
        return mFocusDelta;
    }

    /**
     * Every default answers false; subclasses override only what they need.
     */
    public static class SimpleOnMoveGestureListener {
        public boolean onMove(MoveGesture detector) {
            return false;
        }
    }
}
