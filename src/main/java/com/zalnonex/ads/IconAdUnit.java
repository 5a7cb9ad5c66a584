/*
 * Custom view showing one promoted app's icon, centred at its iconSize attribute (default 48dp),
 * that opens the promotion on click. It takes at most one promotion for the iconad campaign and
 * hides itself when there is none; the icon loops an animation through AnimationEndListener and
 * playAnimation, and ImageLoadErrorHandler hides the view if the icon fails to load.
 */
package com.zalnonex.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import common.DisplayUtil;
import common.IdGenerator;
import common.ImageLoader;

import java.util.List;

public class IconAdUnit extends RelativeLayout {
	static final String TAG = IconAdUnit.class.getSimpleName();

	public IconAdUnit(Context context) {
		super(context);
		initView(null);
	}

	public IconAdUnit(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(attrs);
	}

	public IconAdUnit(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(attrs);
	}

	private void initView(AttributeSet attrs) {
		PromoApp promo = null;
		// In the layout editor no promotion is fetched; a default app icon is shown instead.
		if (isInEditMode()) {
			// Promotions aren't fetched in edit mode.
		} else {
			List<PromoApp> promos = AppPromotions.getInstance(getContext()).getPromotions(
					getContext(), "iconad", 1, null);
			if (promos != null && promos.size() > 0) {
				promo = promos.get(0);
			}
			if (promo == null) {
				// Product promo wasn't fetched - don't display anything.
				setVisibility(GONE);
				return;
			}
		}
		Animation animation = AnimationUtils.loadAnimation(getContext(), scm.R.anim.icon_ad);
		animation.setAnimationListener(new AnimationEndListener(this, animation));
		playAnimation(animation);
		int defaultSize = DisplayUtil.dpToPx(48.0f);
		TypedArray styles = getContext().obtainStyledAttributes(attrs,
				scm.R.styleable.IconAdUnit);
		int iconSize = styles.getDimensionPixelSize(scm.R.styleable.IconAdUnit_iconSize, defaultSize);
		// The TypedArray is recycled once the size is read, as Android requires.
		styles.recycle();
		ImageView imgIcon = new ImageView(getContext());
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(iconSize, iconSize);
		lp.addRule(CENTER_IN_PARENT);
		if (isInEditMode()) {
			imgIcon.setImageResource(android.R.drawable.sym_def_app_icon);
		} else { // Load image
			String imgUrl = promo.imageUrl;
			ImageLoader.getInstance(getContext()).load(imgIcon, imgUrl,
					new ImageLoadErrorHandler(this, imgUrl));
		}
		setOnClickListener(new PromoClickListener(this, promo));
		addView(imgIcon, lp);
	}

	/**
	 * Posting lets AnimationStarter check isShown when it runs, so the loop stops once the view is
	 * no longer shown.
	 */
	void playAnimation(Animation animation) {
		IdGenerator.post(new AnimationStarter(this, animation));
	}
}
