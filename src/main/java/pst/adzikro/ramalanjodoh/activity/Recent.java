/*
 * Lists the saved results from the ramal table, one row per stored record with its position,
 * couple text, result text and a mood icon. onCreate reads every record through DatabaseHelper
 * into string maps, closes the cursor and database, and passes the maps to RecentAdapter for
 * display. Tapping any row, whatever its position, opens a confirmation dialog whose buttons are
 * handled by ClearHistoryClickListener and CancelClickListener, both given this activity. The list
 * is loaded only in onCreate, so it shows the table as it was when the screen was created.
 */
package pst.adzikro.ramalanjodoh.activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import app.ramal.util.AbjadValues;
import app.ramal.base.db.DatabaseHelper;
import app.ui.recent.dialog.CancelClickListener;
import app.ui.recent.dialog.ClearHistoryClickListener;
import pst.adzikro.ramalanjodoh.R;

public class Recent extends AppCompatActivity {

	public ListView listView;
	public RecentAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recent);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		listView = (ListView) findViewById(R.id.list_item);

		ArrayList<HashMap<String, String>> listItem = new ArrayList();
		DatabaseHelper db = new DatabaseHelper(this);
		SQLiteDatabase database = db.getWritableDatabase();
		// Reads every column of every stored record, with no ORDER BY, so rows appear in the order
		// SQLite returns them.
		Cursor c = database.rawQuery("select * from ramal", null);
		if (c != null) {
			while (c.moveToNext()) {
				HashMap<String, String> item = new HashMap();
				// Cursor positions start at 0, so the first record is numbered "0", the second
				// "1".
				item.put("no", String.valueOf(c.getPosition()));
				item.put("pasangan", c.getString(c.getColumnIndex("pasangan")));
				item.put("hasil", c.getString(c.getColumnIndex("hasil")));
				// The ihasil column is kept as a string under "gb" and only becomes an icon index
				// in getView.
				item.put("gb", c.getString(c.getColumnIndex("ihasil")));
				listItem.add(item);
			}
		}
		// The maps hold the column values as Strings, so the cursor and database can be closed
		// before the adapter reads them.
		c.close();
		database.close();

		adapter = new RecentAdapter(this, R.layout.content_recent, listItem);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Ask before clearing the stored history
				AlertDialog.Builder builder = new AlertDialog.Builder(Recent.this);
				builder.setTitle(getString(R.string.hapus));
				builder.setMessage(getString(R.string.tanya_hapus));
				builder.setCancelable(false);
				// The positive button reuses the hapus title string, and both listeners get the
				// activity itself rather than the inner click listener.
				builder.setPositiveButton(R.string.hapus, new ClearHistoryClickListener(Recent.this));
				builder.setNegativeButton(R.string.tidak, new CancelClickListener(Recent.this));
				builder.create().show();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		OptionsHelper.onItemSelected();
		return super.onOptionsItemSelected(item);
	}

	public class RecentAdapter extends ArrayAdapter<HashMap<String, String>> {
		public Context context;
		public ArrayList<HashMap<String, String>> items;

		public RecentAdapter(Context context, int viewResourceId, ArrayList<HashMap<String, String>> items) {
			// As in InfoActivity, the base class gets no list, so getCount reports items.size()
			// instead.
			super(context, viewResourceId);
			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			View rowView;
			LayoutInflater li = ((Activity) context).getLayoutInflater();
			// Each call inflates a fresh content_recent row, and the passed convertView is not
			// reused.
			rowView = li.inflate(R.layout.content_recent, parent, false);
			RecentAdapter.ViewHolder vh = new RecentAdapter.ViewHolder();
			vh.number = (TextView) rowView.findViewById(R.id.no);
			vh.couple = (TextView) rowView.findViewById(R.id.pasangan);
			vh.result = (TextView) rowView.findViewById(R.id.hasil);
			vh.photo = (ImageView) rowView.findViewById(R.id.img_photo);
			RelativeLayout rl = (RelativeLayout) rowView.findViewById(R.id.linear);
			rowView.setTag(vh);

			// The holder was just stored as the tag, so vh2 is the same object as vh.
			RecentAdapter.ViewHolder vh2 = (RecentAdapter.ViewHolder) rowView.getTag();
			vh2.number.setText(items.get(pos).get("no"));
			vh2.couple.setText(items.get(pos).get("pasangan"));
			vh2.result.setText(items.get(pos).get("hasil"));
			// A stored "2", for example, selects MOOD_ICONS[2]; a non-numeric value throws
			// NumberFormatException here.
			int mood = Integer.parseInt(items.get(pos).get("gb"));
			vh2.photo.setImageResource(AbjadValues.MOOD_ICONS[mood]);
			return rowView;
		}

		/**
		 * Groups the four row views that getView finds by id.
		 */
		public class ViewHolder {
			public TextView number;
			public TextView couple;
			public TextView result;
			public ImageView photo;
		}
	}
}
