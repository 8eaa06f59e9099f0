/*
 * Shows a two-row credits list where each row pairs an icon with an info text and a web address,
 * and tapping a row opens that address. onCreate builds one map per row, keyed "img" (an index
 * into AbjadValues.CREDIT_ICONS) plus "info" and "web" (string resource ids), and hands the list
 * to InfoAdapter, which renders each map as a row. The click listener reads the activity's items
 * field, so list positions and click positions line up only while the adapter and the activity
 * hold the same list.
 */
package pst.adzikro.ramalanjodoh.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import app.ramal.util.AbjadValues;
import pst.adzikro.ramalanjodoh.R;

public class InfoActivity extends AppCompatActivity {

	public ListView listView;
	/**
	 * Row maps shared with the adapter; position n in the list view is index n here.
	 */
	public ArrayList<HashMap<String, Integer>> items;
	public InfoAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recent);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		listView = (ListView) findViewById(R.id.list_item);

		ArrayList<HashMap<String, Integer>> listItem = new ArrayList();
		HashMap<String, Integer> itemMainActivity1 = new HashMap();
		itemMainActivity1.put("img", 0);	//CREDIT_ICONS INDEX
		itemMainActivity1.put("info", R.string.infoadzikro);
		itemMainActivity1.put("web", R.string.webadzikro);
		listItem.add(itemMainActivity1);

		HashMap<String, Integer> itemMainActivity2 = new HashMap();
		itemMainActivity2.put("img", 1);
		itemMainActivity2.put("info", R.string.infoikmal);
		itemMainActivity2.put("web", R.string.webikmal);
		listItem.add(itemMainActivity2);

		items = listItem;

		// The layout id given here only reaches the base class; getView inflates item_info on its
		// own.
		adapter = new InfoAdapter(this, R.layout.item_info, items);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The "web" entry is a resource id, so it is resolved to text before parsing;
				// tapping row 1, for example, opens the address in webikmal.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(items.get(position).get("web")))));
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with nothing added still reports the options menu as shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		OptionsHelper.onItemSelected();
		return super.onOptionsItemSelected(item);
	}

	public class InfoAdapter extends ArrayAdapter<HashMap<String, Integer>> {
		public Context context;
		public ArrayList<HashMap<String, Integer>> items;

		public InfoAdapter(Context context, int viewResourceId, ArrayList<HashMap<String, Integer>> items) {
			// The base adapter is given no data list, so getCount must return the size of items or
			// the view would show zero rows.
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
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			convertView = inflater.inflate(R.layout.item_info, parent, false);
			ImageView iv = (ImageView) convertView.findViewById(R.id.image);
			TextView tv = (TextView) convertView.findViewById(R.id.info);
			// getString resolves through the enclosing activity, and the info and web texts are
			// joined on two lines.
			tv.setText(getString(items.get(pos).get("info")) + "\n" + getString(items.get(pos).get("web")));
			iv.setImageResource(AbjadValues.CREDIT_ICONS[items.get(pos).get("img")]);
			return convertView;
		}
	}
}
