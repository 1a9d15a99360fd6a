/*
 * Builds two tab buttons above a content frame. One shared click listener disables the pressed
 * tab, enables the other, and replaces the frame's grid with the images of the matching asset
 * folder. A tap on an image returns isCard, isFrame and the tapped position with RESULT_OK. The
 * static assetGrid builds the image grid here and for Sticker_Activity. It lists the folder once,
 * and each cell decodes its image from the assets whenever it is shown.
 */
package welledor.weddingcardmaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;

/**
 * Two tabs, Cards and Frames, each a grid of its asset folder's images in listing order. A tap
 * returns which kind was chosen and its position.
 */
public class Tab_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(this);
        layout.addView(tabs);
        final FrameLayout content = new FrameLayout(this);
        layout.addView(content);
        final Button cards = new Button(this);
        cards.setText("Cards");
        tabs.addView(cards);
        final Button frames = new Button(this);
        frames.setText("Frames");
        tabs.addView(frames);

        // The tab shown is disabled; the other one switches the grid.
        View.OnClickListener select = new View.OnClickListener() {
            @Override
            public void onClick(View tab) {
                // isCard is final so the inner item listener knows which tab built its grid.
                // isFrame is always its opposite.
                final boolean isCard = tab == cards;
                cards.setEnabled(!isCard);
                frames.setEnabled(isCard);
                // Removing the old grid first keeps exactly one grid in the frame.
                content.removeAllViews();
                content.addView(assetGrid(Tab_Activity.this, isCard ? "Magazine" : "photo_frames", new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.putExtra("isCard", isCard);
                        intent.putExtra("isFrame", !isCard);
                        // The position indexes the folder listing, so any list the caller looks it
                        // up in must follow the same order.
                        intent.putExtra("position", position);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }));
            }
        };
        cards.setOnClickListener(select);
        frames.setOnClickListener(select);
        // The listener is called directly so the screen opens on the Cards tab without a user
        // click.
        select.onClick(cards);
        setContentView(layout);
    }

    /** A grid of the images in an asset folder, in the order that AssetManager lists them. */
    public static GridView assetGrid(final Context context, final String folder, AdapterView.OnItemClickListener listener) {
        final String[] names;
        try {
            names = context.getAssets().list(folder);
        } catch (IOException e) {
            // A folder that cannot be listed becomes an unchecked exception, thrown while the grid
            // is being built.
            throw new IllegalStateException(e);
        }
        // Each row is 120 dp converted to pixels, for example 240 px at density 2.
        final int cellHeight = (int) (120 * context.getResources().getDisplayMetrics().density);
        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return names.length;
            }

            @Override
            public Object getItem(int position) {
                return names[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Every recycled cell is an ImageView created here, so the cast holds.
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(context);
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                try {
                    // The image is decoded at full size on each getView call. If the open fails, a
                    // recycled cell keeps the image it showed before.
                    image.setImageBitmap(BitmapFactory.decodeStream(context.getAssets().open(folder + "/" + names[position])));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return image;
            }
        });
        grid.setOnItemClickListener(listener);
        return grid;
    }
}
