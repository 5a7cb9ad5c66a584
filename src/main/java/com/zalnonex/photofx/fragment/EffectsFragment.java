/*
 * Shows a preview of the current bitmap above a horizontal list of effects of one EffectsType and
 * marks locked effects with a lock icon. The type comes from the newInstance arguments or from the
 * saved state under the "Type" key. In onCreate the type selects which effect list the
 * ImageListAdapter gets, and onCreateView then binds that adapter to the list. BaseBitmapFragment
 * delivers each new bitmap through onBitmapChanged, which updates the preview and rebuilds the
 * thumbnail source. While the fragment is resumed, an UnlockReceiver listens for local unlock
 * broadcasts, and onResume refreshes the credits count and redraws the list so the lock icons
 * match.
 */
package com.zalnonex.photofx.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import common.HorizontalListView;

import com.appspot.swisscodemonkeys.effects.ImageListAdapter;
import com.appspot.swisscodemonkeys.image.effects.Effect;
import com.appspot.swisscodemonkeys.image.effects.ImageEffects;
import com.appspot.swisscodemonkeys.image.effects.OverlayEffect;
import com.appspot.swisscodemonkeys.image.effects.OverlayMode;
import com.zalnonex.R;
import com.zalnonex.image.BaseBitmapFragment;
import com.zalnonex.photofx.UnlockManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that shows a list of effects for the current bitmap and a
 * preview of the bitmap.
 */
public class EffectsFragment extends BaseBitmapFragment {

	/**
	 * Holds the type of effects this fragment uses.
	 */
	private EffectsType effectsType;
	/**
	 * The current bitmap is shown here.
	 */
	private ImageView previewView;
	/**
	 * Adapter for the list of effects.
	 */
	ImageListAdapter effectsAdapter;
	/**
	 * Holds effect implementations.
	 */
	private ImageEffects imageEffects;
	/**
	 * Used to display a list of effects to the user.
	 */
	private HorizontalListView listView;
	/**
	 * Icon for a locked effect while credits are left.
	 */
	Drawable creditsDrawable;
	/**
	 * Icon for a locked effect when no credits are left.
	 */
	Drawable noCreditsDrawable;
	/**
	 * Listens to broadcasts from the unlock effect dialog.
	 */
	private final BroadcastReceiver receiver = new UnlockReceiver(this);

	/**
	 * Returns the lock icon for an effect, or null if the effect is unlocked.
	 */
	static Drawable getLockDrawable(EffectsFragment fragment, Effect effect) {
		// Picks the icon in two steps. An unlocked effect gets null. A locked effect gets the
		// credits icon when more than zero credits remain and the plain lock otherwise, so 3
		// credits gives creditsDrawable and 0 gives noCreditsDrawable. Both drawables are loaded
		// in onCreate, so before that this returns null for locked effects as well.
		UnlockManager unlockManager = UnlockManager.getInstance(fragment.getActivity());
		return !unlockManager.isLocked(effect.getName()) ? null
				: unlockManager.getRemainingCredits(false) > 0 ? fragment.creditsDrawable
						: fragment.noCreditsDrawable;
	}

	/**
	 * Gets a new instance of EffectsFragment, using the specified effects type.
	 * 
	 * @param effectType
	 *            Determines which type of effect should be loaded. Can be one
	 *            of {@link EffectsType}
	 * @return A new EffectsFragment with the specified type
	 */
	public static EffectsFragment newInstance(EffectsType effectType) {
		// The "Type" key must match the key read in onCreate and written in onSaveInstanceState.
		Bundle args = new Bundle();
		args.putSerializable("Type", effectType);
		EffectsFragment fragment = new EffectsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Offers to unlock the effect with credits if possible, otherwise shows
	 * the dialog for more effects.
	 */
	static void showUnlockDialog(EffectsFragment fragment, String effectName) {
		UnlockManager unlockManager = UnlockManager.getInstance(fragment.getActivity());
		// The credit unlock dialog is offered only when credits are enabled and the remaining
		// count, read with true as in onResume, is not zero. Otherwise the user is sent to the
		// more-effects dialog.
		if (unlockManager.creditsEnabled && unlockManager.getRemainingCredits(true) != 0) {
			UnlockEffectDialog.show(fragment.getActivity(), effectName);
		} else {
			MoreEffectsDialog.show(fragment.getActivity());
		}
	}

	@Override
	protected final void onBitmapChanged() {
		// The preview always gets the new bitmap, even when the thumbnail work below fails.
		Bitmap bitmap = this.bitmap;
		this.previewView.setImageBitmap(bitmap);
		try {
			ImageListAdapter adapter = this.effectsAdapter;
			// This is a reference comparison: thumbnails are rebuilt only when a different bitmap
			// object arrives, so delivering the same bitmap again does no work.
			if (adapter.selectedBitmap != bitmap) {
				adapter.selectedBitmap = bitmap;
				if (bitmap == null) {
					// A null bitmap clears the thumbnail source instead of being scaled.
					adapter.thumbnailSource = null;
				} else {
					// Size the thumbnail like the image view of a list item.
					ViewGroup.LayoutParams params = LayoutInflater
							.from(adapter.context)
							.inflate(adapter.style.itemLayout, null)
							.findViewById(adapter.style.imageId)
							.getLayoutParams();
					// Scales and crops the bitmap once, to the width and height read from the
					// throwaway inflated list item.
					adapter.thumbnailSource = adapter.imageCache.scaleCropBitmap(
							bitmap, params.width, params.height);
				}
				// Cached thumbnails were made from the old source, so they are dropped before the
				// list is redrawn.
				adapter.clearCache();
				adapter.notifyDataSetChanged();
			}
		} catch (final OutOfMemoryError e1) {
			// Out of memory while creating thumbnails. Just display a toast.
			Toast.makeText(getActivity(), R.string.out_of_memory, Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.imageEffects = new ImageEffects(getActivity());
		this.effectsAdapter = new ImageListAdapter(getActivity());
		this.effectsAdapter.drawableProvider = new LockIconProvider(this);
		// Saved state takes priority over the arguments. Both carry the type under "Type", so the
		// fragment must be created through newInstance or restored from its own saved state.
		Bundle args = (savedInstanceState != null) ? savedInstanceState
				: getArguments();
		this.effectsType = (EffectsType) args.getSerializable("Type");
		List<Effect> effects;
		// Each named type builds a new list, and the order of the list is the order of the strip.
		// Any other value leaves the adapter with null items.
		switch (this.effectsType) {
		case EDIT:
			effects = new ArrayList<Effect>();
			effects.add(ImageEffects.autoContrast.create(this.imageEffects));
			effects.add(ImageEffects.boostDark.create(this.imageEffects));
			effects.add(ImageEffects.gaussianBlur.create(this.imageEffects));
			effects.add(ImageEffects.flipHorizontally.create(this.imageEffects));
			effects.add(ImageEffects.flipVertically.create(this.imageEffects));
			effects.add(ImageEffects.mirrorHorizontally.create(this.imageEffects));
			effects.add(ImageEffects.mirrorVertically.create(this.imageEffects));
			effects.add(ImageEffects.landscape.create(this.imageEffects));
			effects.add(ImageEffects.square.create(this.imageEffects));
			effects.add(ImageEffects.border.create(this.imageEffects));
			effects.add(ImageEffects.roundCorner.create(this.imageEffects));
			effects.add(ImageEffects.colorBalance.create(this.imageEffects));
			effects.add(ImageEffects.dropShadow.create(this.imageEffects));
			effects.add(ImageEffects.raggedBorder.create(this.imageEffects));
			effects.add(ImageEffects.contrastBrightness.create(this.imageEffects));
			effects.add(ImageEffects.sharpen.create(this.imageEffects));
			effects.add(ImageEffects.sharpenAdvanced.create(this.imageEffects));
			effects.add(ImageEffects.hueSaturation.create(this.imageEffects));
			break;
		case EFFECTS:
			effects = new ArrayList<Effect>();
			effects.add(ImageEffects.lomo.create(this.imageEffects));
			effects.add(ImageEffects.sepia.create(this.imageEffects));
			effects.add(ImageEffects.mono.create(this.imageEffects));
			effects.add(ImageEffects.negative.create(this.imageEffects));
			effects.add(ImageEffects.solarize.create(this.imageEffects));
			effects.add(ImageEffects.thermal.create(this.imageEffects));
			effects.add(ImageEffects.oldMono.create(this.imageEffects));
			effects.add(ImageEffects.old.create(this.imageEffects));
			effects.add(ImageEffects.oldMagazine.create(this.imageEffects));
			effects.add(ImageEffects.orton.create(this.imageEffects));
			effects.add(ImageEffects.vignette.create(this.imageEffects));
			effects.add(ImageEffects.whiteVignette.create(this.imageEffects));
			effects.add(ImageEffects.infrared.create(this.imageEffects));
			effects.add(ImageEffects.colorRotate.create(this.imageEffects));
			effects.add(ImageEffects.crossProcess.create(this.imageEffects));
			effects.add(ImageEffects.xray.create(this.imageEffects));
			effects.add(ImageEffects.tiltShift.create(this.imageEffects));
			effects.add(ImageEffects.colorAccent.create(this.imageEffects));
			break;
		case BORDERS: {
			FragmentActivity activity = getActivity();
			effects = new ArrayList<Effect>();
			// Each overlay is created by name with an OverlayMode and a boolean flag. Some calls
			// also pass an extra int argument before the activity.
			effects.add(OverlayEffect.create("flowers", OverlayMode.DEFAULT, false, activity, this.imageEffects));
			effects.add(OverlayEffect.create("metal", OverlayMode.DEFAULT, false, activity, this.imageEffects));
			effects.add(OverlayEffect.create("thin_fade", OverlayMode.DEFAULT, false, activity, this.imageEffects));
			effects.add(OverlayEffect.create("white_sloppy", OverlayMode.DEFAULT, false, activity, this.imageEffects));
			effects.add(OverlayEffect.create("filmstrip", OverlayMode.DARK, false, activity, this.imageEffects));
			effects.add(OverlayEffect.create("grunge", OverlayMode.DARK, false, activity, this.imageEffects));
			effects.add(OverlayEffect.create("dirty", OverlayMode.DARK, false, activity, this.imageEffects));
			effects.add(OverlayEffect.create("cloudy", OverlayMode.LIGHT, true, activity, this.imageEffects));
			effects.add(OverlayEffect.create("halftone_pattern", OverlayMode.LIGHT, true, -3355444, activity, this.imageEffects));
			effects.add(OverlayEffect.create("hearts", OverlayMode.DARK, true, -65536, activity, this.imageEffects));
			effects.add(OverlayEffect.create("bubbles", OverlayMode.LIGHT, true, activity, this.imageEffects));
			effects.add(OverlayEffect.create("fire_and_smoke", OverlayMode.LIGHT, true, activity, this.imageEffects));
			effects.add(OverlayEffect.create("coffee_stain", OverlayMode.DARK, true, -7390451, activity, this.imageEffects));
			effects.add(OverlayEffect.create("sparkle", OverlayMode.LIGHT, false, activity, this.imageEffects));
			effects.add(OverlayEffect.create("tv", OverlayMode.LIGHT, true, activity, this.imageEffects));
			effects.add(OverlayEffect.create("concrete", OverlayMode.LIGHT, true, activity, this.imageEffects));
			effects.add(OverlayEffect.create("fabric", OverlayMode.LIGHT, true, activity, this.imageEffects));
			effects.add(OverlayEffect.create("hand", OverlayMode.LIGHT, false, activity, this.imageEffects));
			effects.add(OverlayEffect.create("scratched", OverlayMode.LIGHT, true, activity, this.imageEffects));
			break;
		}
		default:
			effects = null;
			break;
		}
		ImageListAdapter adapter = this.effectsAdapter;
		// Every named type builds a new list, so for those types the adapter always takes the new
		// items. When both sides are null, nothing is cleared or redrawn.
		if (adapter.items != effects) {
			adapter.items = effects;
			adapter.clearCache();
			adapter.notifyDataSetChanged();
		}
		// The lock icons are loaded here, so both are set before onCreateView attaches the adapter
		// to the list.
		this.creditsDrawable = getResources().getDrawable(
				R.drawable.lock_credits);
		this.noCreditsDrawable = getResources().getDrawable(
				R.drawable.lock);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.effects_fragment,
				container, false);
		this.previewView = (ImageView) view.findViewById(R.id.image);
		this.listView = (HorizontalListView) view
				.findViewById(R.id.effects_list);
		// The adapter already holds the effect list from onCreate, which the fragment lifecycle
		// runs before this method.
		this.listView.setAdapter(this.effectsAdapter);
		this.listView.setOnItemClickListener(new EffectClickListener(this));
		return view;
	}

	@Override
	public void onPause() {
		// Unregistering here pairs with the registration in onResume, so unlock broadcasts are
		// handled only while the fragment is resumed and the receiver is not left registered after
		// a pause.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.receiver);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Register the receiver to listen for updates on unlocked effects.
		IntentFilter filter = new IntentFilter(UnlockEffectDialog.ACTION_UNLOCKED);
		// Registration happens after super.onResume and removal happens before super.onPause, so
		// the receiver's lifetime sits inside the resumed state.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.receiver, filter);
		// Refresh the remaining credits count.
		UnlockManager unlockManager = UnlockManager.getInstance(getActivity());
		unlockManager.getRemainingCredits(true);
		// Redraw the locks for changes made while paused.
		this.effectsAdapter.notifyDataSetChanged();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving the type lets onCreate restore it from savedInstanceState, which onCreate checks
		// before the arguments.
		outState.putSerializable("Type", this.effectsType);
	}
}
