package com.quaterio;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Adapter of the stopwatch's recorded times: each one in the TextView textView of the given row
 * layout.
 */
public class ChronometerListAdpter extends ArrayAdapter<String> {

	public ChronometerListAdpter(Context context, int resource, List<String> objects) {
		super(context, resource, R.id.textView, objects);
	}
}
