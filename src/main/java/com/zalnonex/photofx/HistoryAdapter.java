package com.zalnonex.photofx;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.image.ImageUtils;
import com.zalnonex.R;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

/**
 * Handles the history list view adapter.
 */
final class HistoryAdapter extends ArrayAdapter<File> {

	final HistoryActivity activity;
	
	public HistoryAdapter(HistoryActivity activity, Context context) {
		super(context, 0);
		this.activity = activity;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Views are recycled. A holder is built only once per inflated view and is found again
		// through its tag.
		if (view == null) {
			// Create a new view.
			view = this.activity.getLayoutInflater().inflate(
					R.layout.history_item, null);
			ViewHolder holder = new ViewHolder(this);
			holder.thumbnail = (ImageView) view.findViewById(R.id.image);
			holder.dateText = (TextView) view.findViewById(R.id.date);
			holder.deleteButton = view.findViewById(R.id.delete_button);
			// The delete button must not take focus, so the row itself still receives item clicks.
			holder.deleteButton.setFocusable(false);
			view.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) view.getTag();
		File file = getItem(position);
		// The position is recorded so a late thumbnail callback can tell whether this row now
		// shows another item.
		holder.position = position;

		// Load the thumbnail asynchronously.
		holder.thumbnail.setImageBitmap(null);
		// The thumbnail was cleared just above, so a recycled row never shows the previous file's
		// image while the new one loads.
		Uri uri = Uri.fromFile(file);
		ImageUtils.loadImageAsync(getContext(), uri, 128,
				new ThumbnailCallback(this, holder, position));

		// Load the file date.
		holder.dateText.setText(getFileDateText(getContext(),
				file.lastModified()));

		// Set a listener for the delete button.
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, file));

		return view;
	}

	/**
	 * Converts a file date to a human-readable string.
	 * 
	 * @param context
	 *            The context to load the text resources from.
	 * @param lastModified
	 *            The file date in milliseconds since January 1, 1970 (UTC).
	 * @return A human readable text representation of the file date.
	 */
	private String getFileDateText(Context context, long lastModified) {
		// File.lastModified returns zero for a missing or unreadable file, which gives an empty
		// label.
		if (lastModified == 0) {
			return "";
		}
		// Calculate the difference between the file date and the current date.
		long delta = (System.currentTimeMillis() - lastModified) / 1000;
		// delta is in seconds. A date in the future gives a negative delta and lands in this case.
		if (delta < 60) {
			// Less than one minute ago.
			return context.getString(scm.R.string.time_under_minute);
		}
		if (delta < 3600) {
			// Minutes ago (less than one hour).
			return context.getString(scm.R.string.time_minutes,
					(delta / 60));
		}
		// Example: a delta of 5400 gives 1 hour and 30 minutes.
		if (delta < 86400) {
			// Hours ago (less than one day).
			return context.getString(scm.R.string.time_hours_minutes,
					(delta / 3600), (delta % 3600) / 60);
		}
		// Example: a delta of 100000 gives 1 day and 3 hours.
		if (delta < 172800) {
			// Days and hours ago (less than two days).
			return context.getString(scm.R.string.time_days_hours,
					(delta / 86400), (delta % 86400) / 3600);
		}
		if (delta < 604800) {
			// Days ago (less than one week).
			return context.getString(scm.R.string.time_days,
					(delta / 86400));
		}
		// More than one week ago - display date.
		DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
		// Dates a week old or more use the locale's medium date format.
		return format.format(new Date(lastModified));
	}
}
