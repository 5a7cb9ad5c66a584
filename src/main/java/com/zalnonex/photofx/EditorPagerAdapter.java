/*
 * Supplies the editor's five pages in a fixed order and builds a new fragment on each getItem
 * call: three EffectsFragment variants, then crop, then text overlay.
 */
package com.zalnonex.photofx;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.appspot.swisscodemonkeys.effects.view.TrackedFragmentPagerAdapter;
import com.zalnonex.image.textoverlay.TextOverlayFragment;
import com.zalnonex.photofx.fragment.CropFragment;
import com.zalnonex.photofx.fragment.EffectsFragment;
import com.zalnonex.photofx.fragment.EffectsType;

/**
 * The pages of the editor: edit tools, filters, borders, crop and text.
 */
final class EditorPagerAdapter extends TrackedFragmentPagerAdapter {

	EditorPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public final Fragment getItem(int position) {
		// Any position from 4 upward falls to the text page, but getCount limits positions to 0–4,
		// so only 4 reaches it.
		switch (position) {
		case 0:
			return EffectsFragment.newInstance(EffectsType.EDIT);
		case 1:
			return EffectsFragment.newInstance(EffectsType.EFFECTS);
		case 2:
			return EffectsFragment.newInstance(EffectsType.BORDERS);
		case 3:
			return new CropFragment();
		default:
			return new TextOverlayFragment();
		}
	}

	@Override
	public final int getCount() {
		// Must match the cases in getItem. A larger count with no new case makes the extra
		// positions show the text page again.
		return 5;
	}
}
