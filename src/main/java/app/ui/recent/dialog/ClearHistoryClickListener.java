/*
 * On a dialog click, deletes every row of the ramal table, closes the database and clears the
 * Recent screen's list view.
 */
package app.ui.recent.dialog;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import app.ramal.base.db.DatabaseHelper;

import pst.adzikro.ramalanjodoh.activity.Recent;

public class ClearHistoryClickListener implements DialogInterface.OnClickListener {

    public final Recent recent;

    public ClearHistoryClickListener(Recent recent) {
        this.recent = recent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // A new helper is opened on each click, and its database is closed right after the delete.
        SQLiteDatabase database = new DatabaseHelper(recent).getWritableDatabase();
        database.execSQL("delete from ramal");
        database.close();
        recent.adapter.notifyDataSetChanged();
        recent.listView.setAdapter(null);
    }
}
