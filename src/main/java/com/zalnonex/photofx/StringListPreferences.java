package com.zalnonex.photofx;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import common.ConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages a list of string values in preferences.
 */
public final class StringListPreferences {

	final SharedPreferences preferences;
	final String key;
	final List<String> items;

	public StringListPreferences(Context context, String key) {
		this.key = key;
		this.preferences = PreferenceManager
				.getDefaultSharedPreferences(context.getApplicationContext());
		String joinedValue = this.preferences.getString(key, "");
		// An empty stored string means an empty list, because "".split(",") would yield one empty
		// item.
		String[] items = joinedValue.length() == 0 ? new String[0] : joinedValue.split(",");
		this.items = new ArrayList<String>();
		for (String item : items) {
			this.items.add(item);
		}
	}

	public final int size() {
		return this.items.size();
	}

	/**
	 * Adds a new string to the list in preferences.
	 * 
	 * @param str
	 *            The string to add.
	 */
	public final void add(String str) {
		// Duplicates are kept. Every add writes the whole list back to preferences.
		this.items.add(str);
		save();
	}

	/**
	 * Saves the preferences to the shared preferences.
	 */
	final void save() {
		StringBuilder sb = new StringBuilder();
		for (String s : this.items) {
			// Items are joined with commas, so an item holding a comma comes back as several items
			// on the next load.
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(s);
		}
		ConfigManager.getInstance().apply(this.preferences.edit().putString(this.key, sb.toString()));
	}

	/**
	 * Returns whether or not the list of strings in preferences contains the
	 * specified value.
	 * 
	 * @param str
	 *            The string to check.
	 * @return true if the list contains the string, false otherwise.
	 */
	public final boolean contains(String str) {
		return this.items.contains(str);
	}

	@Override
	public final String toString() {
		// This returns the stored joined string, not the in-memory list, and null when nothing was
		// ever saved.
		return this.preferences.getString(this.key, null);
	}
}
