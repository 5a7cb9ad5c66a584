package com.zalnonex.photofx.fragment;

/**
 * The kinds of effects an {@link EffectsFragment} can list.
 */
public enum EffectsType {
	/**
	 * Constant order fixes ordinal(); reordering changes any value derived from it.
	 */
	EDIT, EFFECTS, BORDERS
}
