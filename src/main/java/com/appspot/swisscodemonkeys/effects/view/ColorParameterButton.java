/*
 * Shows a color parameter as a label next to a color swatch, built from the color_parameter_button
 * layout.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.R;

/**
 * Button to display and pick a color parameter. Should be inflated via
 * {@link #inflate(Context)}.
 */
public class ColorParameterButton extends LinearLayout {
	/**
	 * Set only by inflate; a button built through a constructor leaves both views null, so setText
	 * and setColor would throw.
	 */
	private TextView label;
	private View colorView;

	public ColorParameterButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ColorParameterButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColorParameterButton(Context context) {
		super(context);
	}

	public static ColorParameterButton inflate(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent, so the layout's root element must be a ColorParameterButton
		// for this cast to succeed.
		ColorParameterButton b = (ColorParameterButton) inflater.inflate(R.layout.color_parameter_button, null);
		b.label = (TextView) b.findViewById(R.id.label);
		b.colorView = b.findViewById(R.id.color_view);
		return b;
	}

	public void setColor(int color) {
		colorView.setBackgroundColor(color);
	}

	public void setText(String text) {
		label.setText(text);
	}
}
