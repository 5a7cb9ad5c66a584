/*
 * Orders files newest first by last-modified time.
 */
package com.zalnonex.photofx;

import java.io.File;
import java.util.Comparator;

/**
 * Sorts files by their last modification date.
 */
final class FileDateComparator implements Comparator<File> {

	final HistoryActivity activity;

	FileDateComparator(HistoryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final int compare(File lhs, File rhs) {
		long d1 = lhs.lastModified();
		long d2 = rhs.lastModified();
		// Comparing instead of subtracting avoids narrowing the long difference to int; a newer
		// lhs gives -1 and sorts first.
		return d1 < d2 ? 1 : d1 > d2 ? -1 : 0;
	}
}
