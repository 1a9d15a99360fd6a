/*
 * Builds a four-column GridView of colour swatches from the fixed COLORS table. The adapter's
 * items are the Integer colours, so a caller's click listener can read the colour through
 * getItemAtPosition. Each cell is a plain View whose background is its colour.
 */
package welledor.weddingcardmaker;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * The drawing colours as a grid: each item is an Integer colour, each cell shown in its colour.
 */
public class ColorPicker {

    /**
     * Sixteen colours, shown as four rows of four. The adapter's count and every position index
     * come from this array.
     */
    public static final int[] COLORS = {Color.BLACK, Color.DKGRAY, Color.GRAY, Color.WHITE,
            Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
            Color.CYAN, Color.MAGENTA, 0xFFFF8800, 0xFF880088,
            0xFF884400, 0xFFFF88CC, 0xFF008888, 0xFF004488};

    public static GridView getColorPicker(final Activity activity) {
        GridView grid = new GridView(activity);
        grid.setNumColumns(4);
        // Each cell is 56 dp tall converted to pixels, for example 112 px at density 2.
        final int cellHeight = (int) (56 * activity.getResources().getDisplayMetrics().density);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return COLORS.length;
            }

            @Override
            public Object getItem(int position) {
                // The int is autoboxed to Integer.
                return COLORS[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused and recoloured. Their layout params are set again so
                // every cell keeps the fixed height.
                View cell = convertView != null ? convertView : new View(activity);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
                cell.setBackgroundColor(COLORS[position]);
                return cell;
            }
        });
        return grid;
    }
}
