/*
 * Shows the about layout with the Up arrow turned on. A chosen option goes through OptionsHelper
 * first and then to the superclass handler, which takes Up to the parent screen.
 */
package pst.adzikro.ramalanjodoh.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.MenuItem;

import pst.adzikro.ramalanjodoh.R;

public class AboutActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		OptionsHelper.onItemSelected();
		return super.onOptionsItemSelected(item);
	}
}
