package com.appspot.swisscodemonkeys.effects.view;

import android.os.Bundle;

import common.SCMActionBarActivity;

import com.appspot.swisscodemonkeys.R;

/**
 * The screen to modify one effect (intent extra "effectId"): a preview of the
 * effect on the current bitmap with its parameters, and Apply / Cancel.
 */
public class ModifyEffectActivity extends SCMActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_effect_activity);
		ModifyEffectView view = (ModifyEffectView) findViewById(R.id.modify_effect_view);
		ModifyEffectController controller = new ModifyEffectController(this);
		if (isFinishing()) {
			return;
		}
		controller.modifyView = view;
		view.imageView.setOnSizeChangedListener(new BitmapSizeListener(controller, view.imageView));
		findViewById(R.id.modify_effect_apply).setOnClickListener(new ApplyClickListener(controller));
		findViewById(R.id.modify_effect_cancel).setOnClickListener(new CancelClickListener(controller));
	}
}
