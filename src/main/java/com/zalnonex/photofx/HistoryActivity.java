/*
 * Shows the files in SAVE_FOLDER on external storage, ordered by FileDateComparator, keeping only
 * names that end in .jpeg, .jpg or .gif. The list reloads on every onResume, and also when a local
 * DeleteFileDialog.ACTION_DELETED broadcast reaches the receiver registered in onCreate and
 * unregistered in onDestroy.
 */
package com.zalnonex.photofx;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;

import com.zalnonex.R;
import com.zalnonex.photofx.fragment.DeleteFileDialog;

import common.SCMActivity;

import java.io.File;
import java.util.Arrays;

/**
 * Lists the saved pictures, newest first.
 */
public class HistoryActivity extends SCMActivity {

	/** Folder on external storage that the editor saves into. */
	public static final String SAVE_FOLDER = "PhotoFX";

	HistoryAdapter adapter;
	private final BroadcastReceiver refreshReceiver = new HistoryRefreshReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history);
		adapter = new HistoryAdapter(this, this);
		ListView list = (ListView) findViewById(R.id.history_list);
		list.setEmptyView(findViewById(R.id.history_empty));
		list.setAdapter(adapter);
		list.setOnItemClickListener(new HistoryItemClickListener(this));
		LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,
				new IntentFilter(DeleteFileDialog.ACTION_DELETED));
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshFileList();
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	/**
	 * Reloads the saved pictures into the list.
	 */
	void refreshFileList() {
		// listFiles returns null when the folder is missing or cannot be read. That case becomes
		// an empty array, and the list then shows history_empty.
		File[] files = new File(Environment.getExternalStorageDirectory(), SAVE_FOLDER).listFiles();
		if (files == null) {
			files = new File[0];
		}
		// Sorting happens before filtering, so the files that are kept stay in comparator order.
		Arrays.sort(files, new FileDateComparator(this));
		// Clearing first makes each refresh replace the list rather than add to it.
		adapter.clear();
		for (File file : files) {
			// Lower-casing makes the extension check ignore case, so PIC.JPG is kept, while .png
			// files and folders are skipped.
			String name = file.getName().toLowerCase();
			if (file.isFile() && (name.endsWith(".jpeg") || name.endsWith(".jpg") || name.endsWith(".gif"))) {
				adapter.add(file);
			}
		}
	}
}
