/*
 * Records the fragment returned for each position, held by weak reference so the map does not keep
 * fragments alive.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * A fragment pager adapter that keeps weak references to its Fragments.
 */
public abstract class TrackedFragmentPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Keyed by pager position. Entries are never removed here, so a reference may have been
	 * cleared and get() can return null.
	 */
	public final Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();

	public TrackedFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		// Each call overwrites the entry for its position, so the map holds the latest fragment
		// returned for it.
		fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
		return fragment;
	}
}
