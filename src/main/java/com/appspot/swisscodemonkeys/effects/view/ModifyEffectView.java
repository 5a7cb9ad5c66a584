/*
 * Screen that previews an effect and edits its parameters. set supplies the scaled source bitmap
 * and the effect. rebuildControls creates a debounced slider for each float parameter and a color
 * button for each int parameter, then renders the preview. Slider moves re-render through
 * PreviewSeekListener. Picked colors arrive through ColorChangeReceiver, which is registered only
 * while the view is attached, and trigger a full rebuild. Every render first frees the previous
 * result bitmap back into the pool.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import common.CompatImageView;
import common.DisplayUtil;

import colorpicker.ColorPickerDialogFragment;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.image.BitmapPool;
import com.appspot.swisscodemonkeys.image.effects.Effect;
import com.appspot.swisscodemonkeys.image.effects.FloatParameter;
import com.appspot.swisscodemonkeys.image.effects.IntParameter;
import com.appspot.swisscodemonkeys.image.effects.Parameter;

/**
 * A screen to modify an effect.
 */
public class ModifyEffectView extends LinearLayout {
	private LinearLayout controls;
	private Bitmap sourceBitmap;
	/**
	 * The last rendered preview, owned by this view and returned to the BitmapPool by
	 * releaseBitmap.
	 */
	private Bitmap resultBitmap;
	public CompatImageView imageView;
	Effect effect;
	private OverlayAction overlayAction;

	private final BroadcastReceiver colorReceiver = new ColorChangeReceiver(this);

	public ModifyEffectView(Context context) {
		super(context);
		init();
	}

	public ModifyEffectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.modify_effect_view, this);
		imageView = (CompatImageView) findViewById(R.id.image_view);
		controls = (LinearLayout) findViewById(R.id.controls);
	}

	final void rebuildControls() {
		// Does nothing until set has supplied both the effect and the source bitmap.
		if (effect == null || sourceBitmap == null) {
			return;
		}
		int numParameters = effect.getParameters().size();
		controls.removeAllViews();
		// The controls area is hidden when the effect has no parameters.
		controls.setVisibility(numParameters == 0 ? GONE : VISIBLE);
		for (Parameter parameter : effect.getParameters()) {
			LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			View view;
			if (parameter instanceof FloatParameter) {
				FloatParameter floatParameter = (FloatParameter) parameter;
				EffectParameterSlider slider = new EffectParameterSlider(getContext());
				// A 100 ms debounce means a fast drag triggers one render after movement pauses,
				// not one per step.
				slider.setDelay(100);
				slider.setParameter(floatParameter);
				slider.listeners.add(new PreviewSeekListener(this));
				view = slider;
			} else if (parameter instanceof IntParameter) {
				IntParameter intParameter = (IntParameter) parameter;
				// ColorClickListener casts the context to FragmentActivity, so the check fails
				// early here instead.
				if (!(getContext() instanceof FragmentActivity)) {
					throw new RuntimeException(
							"Effects with ColorParameters can only be used from a FragmentActivity.");
				}
				ColorParameterButton button = ColorParameterButton.inflate(getContext());
				button.setText(intParameter.name);
				button.setColor(intParameter.value);
				button.setOnClickListener(new ColorClickListener(this, intParameter));
				params.topMargin = DisplayUtil.dpToPx(8.0F);
				view = button;
			} else {
				// Other parameter types get no control and are skipped.
				continue;
			}
			// Compares by identity with the last parameter, so only that control gets a bottom
			// margin; if the last parameter is skipped, no control gets one.
			if (parameter == effect.getParameters().get(numParameters - 1)) {
				if (parameter instanceof IntParameter) {
					params.bottomMargin = DisplayUtil.dpToPx(1.0F);
				} else {
					params.bottomMargin = DisplayUtil.dpToPx(8.0F);
				}
			}
			controls.addView(view, params);
		}
		// Each rebuild also re-renders the preview, so a new color shows at once.
		applyEffect();
	}

	final void applyEffect() {
		try {
			// Frees the previous result before rendering a new one, so two results are not held in
			// memory at once.
			releaseBitmap();
			System.gc();
			// Passes false here, whereas ApplyEffectTask passes the controller's freeBitmap flag;
			// sourceBitmap is reused for every preview render.
			resultBitmap = effect.apply(sourceBitmap, false);
			imageView.setImageBitmap(resultBitmap);
		} catch (OutOfMemoryError e) {
			Toast.makeText(getContext(), R.string.out_of_memory,
					Toast.LENGTH_LONG).show();
		}
	}

	public final void releaseBitmap() {
		// Clears the image view before recycling, so the view never draws a bitmap that is back in
		// the pool.
		imageView.setImageBitmap(null);
		if (resultBitmap != null) {
			BitmapPool.getInstance().recycleBitmap(resultBitmap);
			resultBitmap = null;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registered only while attached, so color broadcasts stop once the view leaves the
		// window.
		LocalBroadcastManager.getInstance(getContext())
				.registerReceiver(colorReceiver, new IntentFilter(ColorPickerDialogFragment.ACTION_COLOR_PICKED));
	}

	@Override
	protected void onDetachedFromWindow() {
		LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(colorReceiver);
		super.onDetachedFromWindow();
	}

	public void set(Bitmap bitmap, Effect effect) {
		sourceBitmap = bitmap;
		this.effect = effect;
		rebuildControls();
		// Called from onSizeChanged inside a layout pass: lay the new controls out in the next pass.
		controls.post(new Runnable() {
			@Override
			public void run() {
				controls.requestLayout();
			}
		});
	}

	public void setOverlayAction(OverlayAction overlayAction) {
		this.overlayAction = overlayAction;
	}
}
