/*
 * Makes a text view the user can drag with one finger and retype by tapping it. Each touch goes to
 * a GestureDetector first. A confirmed single tap opens a bottom popup whose EditText starts with
 * the current text. Down and move events the detector does not claim reposition the view through
 * drag. The done button writes back any non-empty entry, and setTextFont swaps the typeface from
 * an asset path.
 */
package welledor.weddingcardmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class CustomText extends TextView implements View.OnTouchListener {

    /**
     * Only the one-argument constructor creates this, with a listener that adds each focus delta
     * to mFocusX and mFocusY. The XML constructors leave it null.
     */
    public MoveGesture mMoveDetector;
    public GestureDetector gestureDetector;

    /**
     * Gap between the finger's raw screen position and the view's x and y. ACTION_DOWN captures it
     * and each following ACTION_MOVE reuses it.
     */
    public float dragOffsetX;
    public float dragOffsetY;

    public float mFocusX = 0.f;
    public float mFocusY = 0.f;

    public Context context;

    /**
     * These are static, so every CustomText shares the popup and EditText opened most recently.
     * Opening a popup replaces both references.
     */
    public static  PopupWindow popupEditText;
    public static EditText edText;
    public Button doneButton;
    public InputMethodManager inputMethodManager;



    public CustomText(Context context) {
        super(context);
        this.context = context;

        mMoveDetector = new MoveGesture(context, new MoveListener());
        gestureDetector = new GestureDetector(this.context,new SingleTapConfirm());

        // The context must be an Activity, or the cast throws ClassCastException. Half the display
        // size becomes the first focus point: a 1080 by 1920 display gives 540, 960.
        WindowManager wm = ((Activity) context).getWindowManager();
        Display display = wm.getDefaultDisplay();
        mFocusX = display.getWidth() / 2f;
        mFocusY = display.getHeight() / 2f;
        this.setOnTouchListener(this);
    }

    public CustomText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        gestureDetector = new GestureDetector(this.context,new SingleTapConfirm());

        this.setOnTouchListener(this);
    }
    public CustomText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        gestureDetector = new GestureDetector(this.context,new SingleTapConfirm());
        this.setOnTouchListener(this);
    }

    /**
     * Keeps the touched point under the finger. On DOWN the offset is the view's x minus the raw
     * x, and on MOVE x becomes the raw x plus that offset. For a view at x 100 touched at raw 150,
     * the offset is -50, and a move to raw 230 puts the view at 180. With duration 0 the animator
     * jumps at once, and drag ignores UP, CANCEL and any other action.
     */
    public void drag(MotionEvent event, View view) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view
                .getLayoutParams();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            dragOffsetX = view.getX() - event.getRawX();
            dragOffsetY = view.getY() - event.getRawY();
        } else if (action == MotionEvent.ACTION_MOVE) {
            view.animate().x(event.getRawX() + dragOffsetX)
                    .y(event.getRawY() + dragOffsetY).setDuration(0).start();
        } else {
            return;
        }
    }

    /**
     * Returns true for every event, so the view keeps getting the gesture after DOWN.
     * SimpleOnGestureListener's onDown returns false, so DOWN still reaches drag and sets the
     * offsets. The UP of a confirmed tap is claimed by the detector and skips drag.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!gestureDetector.onTouchEvent(event)) {
            drag(event, view);
            return true;
        }
        else {
            return true;
        }
    }

    public class MoveListener extends MoveGesture.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGesture detector) {
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;

            return true;
        }

        private MoveListener() {}
    }


    public static void triggerActionPopup(CustomText v) {

        v.ShowActionPopup();
    }

    public class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {

            triggerActionPopup(CustomText.this);
            return true;
        }

        private SingleTapConfirm() {}
    }

    /**
     * Builds a new popup on each call, with the cursor placed after the copied text. The window
     * spans the full width at a fixed 125 pixels high and sits at the bottom of this view's
     * window.
     */
    @SuppressLint("WrongConstant")
    private void ShowActionPopup() {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        final View layout = inflater.inflate(R.layout.popup_addtext, null);

        doneButton = layout.findViewById(R.id.btndone);
        edText = layout.findViewById(R.id.ed_text);
        edText.setText(getText());
        edText.setSelection(edText.getText().length());


        popupEditText = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, 125, true);

        popupEditText.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupEditText.setBackgroundDrawable(new BitmapDrawable());
        popupEditText.setContentView(layout);
        popupEditText.setOutsideTouchable(true);
        popupEditText.setFocusable(true);
        popupEditText.showAtLocation(CustomText.this, Gravity.BOTTOM, 0, 0);

        try {
            // Focus controls the keyboard: gaining focus forces it up and losing focus hides it.
            // The listener is attached before requestFocus so that the first focus already shows
            // the keyboard.
            edText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {

                        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);

                    } else {

                        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

                        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);

                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    }
                }
            });
        }catch (Exception e){}
        edText.requestFocus();

        // An empty entry keeps the old text. Clearing focus runs the hide branch above, and then
        // the keyboard is hidden again before the popup closes.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newText =edText.getText().toString();

                if(!newText.equals("")){

                    setText(newText);

                }
                edText.clearFocus();


                inputMethodManager = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(edText.getWindowToken(), 0);
                popupEditText.dismiss();

            }
        });

        if (popupEditText.isShowing()) {

        } else {

            inputMethodManager = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(edText.getWindowToken(), 0);

        }

    }
    /**
     * s is a path inside the app's assets. createFromAsset throws a RuntimeException when that
     * font cannot be loaded.
     */
    @SuppressLint("WrongConstant")
    public void setTextFont(String s)
    {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), s),Typeface.NORMAL);
    }

}
