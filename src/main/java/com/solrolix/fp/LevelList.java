/*
 * Shows levels 1 to 40 as a list, draws a lock on every level above the highest open one saved in
 * LevelData, and hands a chosen open level back to the caller as the activity result.
 */
package com.solrolix.fp;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solrolix.fp.data.LevelData;

public class LevelList extends ListActivity {

	static final int LEVEL_COUNT = 40;
	private int enabled;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_list);
		// Read once here, so the locks stay as they were when the list opened.
		enabled = LevelData.getEnableLevel(this);
		Integer[] levels = new Integer[LEVEL_COUNT];
		for (int i = 0; i < LEVEL_COUNT; i++) {
			// Position i holds level i + 1.
			levels[i] = i + 1;
		}
		setListAdapter(new ArrayAdapter<Integer>(this, R.layout.level_list_row, R.id.title, levels) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				// Both states are set on every call because convertView may be a recycled row
				// still showing an earlier lock; with enabled 3, positions 0 to 2 (levels 1 to 3)
				// hide the lock and position 3 (level 4) shows it, and INVISIBLE keeps the lock's
				// space so the rows line up.
				row.findViewById(R.id.lock).setVisibility(position + 1 > enabled ? View.VISIBLE : View.INVISIBLE);
				return row;
			}
		});
	}

	// An open level goes back to GameActivity with result code 2; a locked one does nothing.
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		int level = position + 1;
		if (level <= enabled) {
			setResult(2, new Intent().putExtra(GameActivity.LEVEL_NUMBER, level));
			finish();
		}
	}
}
