/*
 * Opens the app's SQLite database and reads rows from one table of quotes grouped by category. The
 * constructor opens the database writable at once. On the first open the helper therefore calls
 * onCreate during construction, which creates dbtable and seeds it. Every getter queries the
 * shared mDB and returns a Cursor sorted by _id, which matches insertion order. Callers iterate
 * the cursors and must close them.
 */
package welledor.weddingcardmaker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Database extends SQLiteOpenHelper {
    public static final String DB_TABLE = "dbtable";
    /**
     * Read when the constructor runs. Changing DB_NAME opens a different file, and raising VERSION
     * above the stored version makes the helper call onUpgrade.
     */
    public static String DB_NAME = "HindiStatusDB";
    public static int VERSION = 1;
    public static final String KEY_DB_ID = "_id";
    public static final String KEY_DB_CATEGORY = "category";
    public static final String KEY_DB_QUOTE = "quote";
    /**
     * Opened once in the constructor and shared by every query. getWritableDatabase throws
     * SQLiteException if the file cannot be opened for writing.
     */
    public SQLiteDatabase mDB;
    public static final String name = "name";
    public Database(Context context) {
        super(context, DB_NAME, null, VERSION);
        this.mDB = getWritableDatabase();
    }

    /**
     * Runs only when the database file does not exist yet. Edits to these seed rows therefore
     * reach new installs only, and existing databases keep their old rows.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Autoincrement gives each row a rising id, and the getters sort on it to return rows in
        // seed order.
        String CREATE_TABLE_MASTER = "create table dbtable ( _id integer primary key autoincrement , category text , quote text) ";
        db.execSQL(CREATE_TABLE_MASTER);

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','Because of you I can feel myself slowly but surely becoming the me I have always dreamed of being.') ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','The best thing to hold onto in life is each other.') ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','In the arithmetic of love, one plus one equals everything, and two minus one equals nothing.') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','Being someones first love may be great, but to be their last is beyond perfect') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','Being deeply loved by someone gives you strength, while loving someone deeply gives you courage.') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','Grow old along with me; the best is yet to be.') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','Love never gives up, never loses faith, is always hopeful and endures through every circumstance.') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','Love is life. And if you miss love, you miss life.') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','To get the full value of joy you must have someone to divide it with.') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','Love one another and you will be happy. It\u2019s as simple and as difficult as that.') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','My heart to you is given Oh do give yours to me We ll lock them up together.') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','You can give without loving, but you can never love without giving') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','You know you are in love when you cant fall asleep because reality is finally better than your dreams.') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','Only once in your life I truly believe you find someone who can completely turn your world around') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','Love grows by giving. The love we give away is the only love we keep. The only way to retain love is to give it away.') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','Congratulations! God bless you today and for the rest of your married lives') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','A happy man marries the girl he loves. A happier man loves the girl he marries') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','A happy man marries the girl he loves. A happier man loves the girl he marries') ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Funny','I was incomplete without you. I thank God that we met and we are together now.') ");

        // On a fresh database these rows get ids 20 to 24, after the 19 Funny rows. Dard then
        // takes 25 to 29, Friendship 30 to 34 and Love 35 to 39.
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Attitude','attitude 1 ' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Attitude','att 2' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Attitude','att 3' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Attitude','att 4' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Attitude','att 5' ) ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Dard','dard 1' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Dard','dard 2' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Dard','dard 3' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Dard','dard 4' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Dard','dard 5' ) ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Friendship','frnd 1' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Friendship','frnd 2' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Friendship','frnd 3' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Friendship','frnd 4' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Friendship','frnd 5' ) ");

        db.execSQL("insert into dbtable ( category,quote )  values ( 'Love','love 1' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Love','love 2' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Love','love 3' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Love','love 4' ) ");
        db.execSQL("insert into dbtable ( category,quote )  values ( 'Love','love 5' ) ");

    }



    /**
     * Called only when VERSION is higher than the version stored in the file. The body changes
     * nothing, so the schema and the rows stay as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * The category filter is a literal inside the SQL. SQLite's default = comparison is
     * case-sensitive, so 'Attitude' would not match 'attitude'.
     */
    public Cursor getAttitude() {
        return this.mDB.query("dbtable", new String[]{"_id", "category", "quote"}, "category = 'Attitude' ", null, null, null, "_id asc ");
    }

    /**
     * The category is bound as a selection argument, so any text is matched literally, and only
     * the quote column is returned. String.valueOf turns a null category into the text "null"
     * instead of throwing, so a null matches no seeded row.
     */
    public Cursor getByCat(String category) {
        return this.mDB.query("dbtable", new String[]{"quote"}, "category = ?", new String[]{String.valueOf(category)}, null, null, "_id asc ");
    }

    /**
     * Matches the full quote text exactly and returns all three columns, so a shortened or
     * re-spaced quote matches nothing. For example, 'Grow old along with me; the best is yet to
     * be.' returns one row with category Funny and id 6 on a fresh database.
     */
    public Cursor getByQoute(String quote) {
        return this.mDB.query("dbtable", new String[]{"_id", "category", "quote"}, "quote = ?", new String[]{String.valueOf(quote)}, null, null, "_id asc ");
    }
    public Cursor getDard() {
        return this.mDB.query("dbtable", new String[]{"_id", "category", "quote"}, "category = 'Dard' ", null, null, null, "_id asc ");
    }

    /**
     * Has no selection, so it returns every row of every category in id order: 39 rows on a fresh
     * database.
     */
    public Cursor getData() {
        return this.mDB.query("dbtable", new String[]{"_id", "category", "quote"}, null, null, null, null, "_id asc ");
    }

    public Cursor getFriendship() {
        return this.mDB.query("dbtable", new String[]{"_id", "category", "quote"}, "category = 'Friendship' ", null, null, null, "_id asc ");
    }

    /**
     * On a fresh database this returns the first 19 rows, ids 1 to 19, in the order onCreate
     * inserted them.
     */
    public Cursor getFunny() {
        return this.mDB.query("dbtable", new String[]{"_id", "category", "quote"}, "category = 'Funny' ", null, null, null, "_id asc ");
    }

    public Cursor getLove() {
        return this.mDB.query("dbtable", new String[]{"_id", "category", "quote"}, "category = 'Love' ", null, null, null, "_id asc ");
    }

    public Cursor getMother() {
        return this.mDB.query("dbtable", new String[]{"_id", "category", "quote"}, "category = 'mother' ", null, null, null, "_id asc ");
    }
    public Cursor getSad() {
        return this.mDB.query("dbtable", new String[]{"_id", "category", "quote"}, "category = 'sad' ", null, null, null, "_id asc ");
    }

    public Cursor getSweet() {
        return this.mDB.query("dbtable", new String[]{"_id", "category", "quote"}, "category = 'sweet' ", null, null, null, "_id asc ");
    }


}
