/*
 * Shows the text passed in as the extra "Text" above a Done button. On Done it renders that text
 * into the static bitmap bmp, returns the same text with RESULT_OK, and finishes. The caller gets
 * the bitmap through that static field, not through the Intent, so the field holds only the most
 * recently rendered text.
 */
package welledor.weddingcardmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the text given as the extra "Text". Done draws it on a transparent bitmap, kept in bmp
 * for CardActivity, and returns the text.
 */
public class Add_Txt_Activity extends Activity {

    public static Bitmap bmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String text = getIntent().getStringExtra("Text");
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(24);
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size is 48 dp converted to pixels. At density 2 the text is drawn at 96 px,
                // and textBitmap's margin becomes 24 px.
                bmp = textBitmap(text, 48 * getResources().getDisplayMetrics().density);
                setResult(RESULT_OK, new Intent().putExtra("Text", text));
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(textView);
        layout.addView(done);
        setContentView(layout);
    }

    /** The text in black on a transparent bitmap, with a margin around it. */
    private static Bitmap textBitmap(String text, float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        // getTextBounds measures the ink relative to the drawing origin on the baseline. Its top
        // is therefore normally negative, and its left may be non-zero.
        paint.getTextBounds(text, 0, text.length(), bounds);
        int margin = (int) (textSize / 4);
        // The bitmap is the text bounds plus a quarter of the text size on every side. For
        // example, bounds of 200x70 at size 96 give a margin of 24 and a 248x118 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(bounds.width() + 2 * margin, bounds.height() + 2 * margin, Bitmap.Config.ARGB_8888);
        // drawText's y is the baseline. Shifting by -bounds.left and -bounds.top puts the ink's
        // top-left corner exactly at (margin, margin).
        new Canvas(bitmap).drawText(text, margin - bounds.left, margin - bounds.top, paint);
        return bitmap;
    }
}
