package app.ramal.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the match history: table ramal with the couple, the mood index and the verdict text.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "ramal.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id integer primary key aliases SQLite's rowid, so a row inserted without an id still
        // gets a unique one.
        db.execSQL("create table ramal (id integer primary key, pasangan text, ihasil text, hasil text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
