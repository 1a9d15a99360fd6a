/*
 * Reads every row from Database.getData into a list of quote strings and shows them in a simple
 * ListView. A tap returns the chosen quote as the extra "Text" with RESULT_OK and finishes. The
 * cursor and database are closed before the list is built, so the adapter holds only the copied
 * strings.
 */
package welledor.weddingcardmaker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the quotes that the Database holds. A tap returns the quote as the extra "Text".
 */
public class Qoutes extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> quotes = new ArrayList<>();
        Database database = new Database(this);
        Cursor cursor = database.getData();
        while (cursor.moveToNext()) {
            // getColumnIndexOrThrow throws if the cursor has no KEY_DB_QUOTE column.
            quotes.add(cursor.getString(cursor.getColumnIndexOrThrow(Database.KEY_DB_QUOTE)));
        }
        cursor.close();
        database.close();

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, quotes));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item is the quote string itself.
                setResult(RESULT_OK, new Intent().putExtra("Text", (String) parent.getItemAtPosition(position)));
                finish();
            }
        });
        setContentView(list);
    }
}
