/*
 * Builds a slider for one float parameter: a label above a SeekBar from 0 to 100. Each SeekBar
 * change is mapped linearly into the parameter's range and forwarded to the registered listeners.
 * When delay is non-zero, changes are debounced: each new change cancels the pending Timer and
 * schedules a fresh one. Only the last change in a burst reaches the parameter and the listeners,
 * and it is delivered through the handler.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.image.effects.FloatParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Lets a user choose the value of a parameter.
 */
public class EffectParameterSlider extends LinearLayout {
	private FloatParameter parameter;
	private TextView label;
	private SeekBar seekBar;
	/**
	 * Debounce time in milliseconds; 0 applies each change at once.
	 */
	int delay = 0;
	/**
	 * Notified after the parameter value has been updated.
	 */
	List<SeekBar.OnSeekBarChangeListener> listeners = new ArrayList<SeekBar.OnSeekBarChangeListener>();
	/**
	 * Created in the constructor, so it posts to the looper of the thread that built the view.
	 */
	Handler handler;

	private int labelColor;
	private int paddingLeft;
	private int paddingTop;
	private int paddingRight;
	private int paddingBottom;

	public EffectParameterSlider(Context context) {
		this(context, null);
	}

	public EffectParameterSlider(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EffectParameterSlider,
				R.attr.effectParameterSliderStyle, R.style.EffectParameterSlider);

		labelColor = array.getColor(R.styleable.EffectParameterSlider_labelColor, Color.WHITE);
		paddingLeft = array.getDimensionPixelSize(R.styleable.EffectParameterSlider_labelPaddingLeft, 0);

		array.recycle();

		setOrientation(VERTICAL);

		handler = new Handler();

		label = new TextView(getContext());
		// A color of 0 leaves the TextView's default text color in place.
		if (labelColor != 0) {
			label.setTextColor(labelColor);
		}
		label.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		seekBar = new SeekBar(getContext());
		addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Progress is a percentage of the parameter range; setParameter and applyProgress both
		// rely on this maximum of 100.
		seekBar.setMax(100);
	}

	/**
	 * Synchronized with scheduleProgress, because the timer field is also touched while a new task
	 * is scheduled.
	 */
	protected final synchronized void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private Timer timer;

	protected final synchronized void scheduleProgress(SeekBar seekBar, int progress, boolean fromUser) {
		if (timer != null) {
			cancelTimer();
		}
		// Each scheduled change gets a new Timer, since a cancelled Timer cannot schedule again.
		timer = new Timer();
		timer.schedule(new DelayedProgressTask(this, seekBar, progress, fromUser), delay);
	}

	protected final synchronized void applyProgress(SeekBar seekBar, int progress, boolean fromUser) {
		// Maps the percentage back into the range: with min 0 and max 2, progress 25 gives 0.25 *
		// 2 + 0 = 0.5.
		parameter.value = (1f * this.seekBar.getProgress() / 100
				* (parameter.maxValue - parameter.minValue) + parameter.minValue);
		for (SeekBar.OnSeekBarChangeListener l : listeners) {
			l.onProgressChanged(seekBar, progress, fromUser);
		}
	}

	public void setDelay(int delay) {
		// Drops any change still pending under the old delay.
		cancelTimer();
		this.delay = delay;
	}

	public void setParameter(FloatParameter parameter) {
		this.parameter = parameter;
		label.setText(this.parameter.name);
		float range = this.parameter.maxValue - this.parameter.minValue;
		// This is the inverse of applyProgress: a value of 0.5 in the range 0 to 2 gives round(0.5
		// * 100 / 2) = 25.
		int progress = Math.round((this.parameter.value - this.parameter.minValue) * 100.f
				/ range);
		seekBar.setProgress(progress);
		// Installed after setProgress, so setting the starting position does not reach the
		// listeners or rewrite the value.
		seekBar.setOnSeekBarChangeListener(new SliderChangeListener(this));
		seekBar.invalidate();
	}
}
