package com.zalnonex.photofx;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import ads.analytics.SCMAnalytics;
import ads.analytics.SCMView;

import chooser.ShareActivity;
import chooser.SimpleTarget;
import chooser.TargetRank;

import com.appspot.swisscodemonkeys.image.ImageUtils;
import com.zalnonex.R;
import com.zalnonex.ads.Interstitial;
import com.zalnonex.ads.InterstitialManager;
import com.zalnonex.billing.PurchaseHelper;
import com.zalnonex.image.BitmapStore;
import com.zalnonex.photofx.fragment.ConfirmExitDialog;
import com.zalnonex.photofx.fragment.MoreEffectsDialog;
import com.zalnonex.photofx.fragment.UnlockEffectDialog;

import common.CompatViewPager;
import common.SCMActionBarActivity;

import java.util.ArrayList;

/**
 * The editor: pages of edit tools, filters, borders, crop and text over the
 * current picture, which can be saved and shared.
 */
public class EditorActivity extends SCMActionBarActivity {

	/**
	 * The public key of the app's Google Play billing account.
	 */
	private static final String BILLING_KEY = "";

	PurchaseHelper billingHelper;
	/**
	 * Starts the purchase that the more effects dialog asks for.
	 */
	private final BroadcastReceiver billingReceiver = new BillingReceiver(this);
	private SCMView adView;
	/**
	 * Shown when the editor is left.
	 */
	private Interstitial interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editor);
		if (savedInstanceState == null || BitmapStore.getInstance().getBitmap() == null) {
			ImageUtils.loadFromIntent(this, getIntent(), new EditorSaveCallback(this));
		}
		CompatViewPager pager = (CompatViewPager) findViewById(R.id.pager);
		pager.setAdapter(new EditorPagerAdapter(getSupportFragmentManager()));
		findViewById(R.id.save_button).setOnClickListener(new SaveClickListener(this));
		findViewById(R.id.share_button).setOnClickListener(new ShareClickListener(this));
		findViewById(R.id.history_button).setOnClickListener(new HistoryClickListener(this));
		this.adView = (SCMView) findViewById(R.id.ad_view);
		this.billingHelper = PurchaseHelper.create(this, BILLING_KEY, new BillingListener(this));
		LocalBroadcastManager.getInstance(this).registerReceiver(this.billingReceiver,
				new IntentFilter(MoreEffectsDialog.ACTION_PURCHASE));
		this.interstitial = InterstitialManager.getInterstitial(this);
		SCMAnalytics.trackActivity(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		this.billingHelper.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(this.billingReceiver);
		this.billingHelper.dispose();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		ConfirmExitDialog.show(this);
	}

	@Override
	public void finish() {
		// The editor is left: show the preloaded interstitial.
		InterstitialManager.showInterstitial(this, this.interstitial);
		super.finish();
	}

	/**
	 * Buys all effects.
	 */
	void unlockEffects() {
		this.billingHelper.launchPurchaseFlow(this, "effects1");
	}

	/**
	 * Hides the ads once all effects are bought, and redraws the effect lists' locks.
	 */
	void updateAdVisibility() {
		boolean purchased = UnlockManager.getInstance(this).isPurchased();
		this.adView.setVisibility(purchased ? View.GONE : View.VISIBLE);
		InterstitialManager.setEnabled(!purchased);
		LocalBroadcastManager.getInstance(this).sendBroadcast(
				new Intent(UnlockEffectDialog.ACTION_UNLOCKED));
	}

	/**
	 * Saves the current picture to the save folder.
	 * 
	 * @return The Uri of the saved picture, or null if it could not be saved.
	 */
	Uri saveImage() {
		Bitmap bitmap = BitmapStore.getInstance().getBitmap();
		return ImageUtils.saveBitmap(this, bitmap, 90, HistoryActivity.SAVE_FOLDER);
	}

	/**
	 * Saves the current picture and offers the apps to share it with.
	 */
	void shareImage() {
		Uri uri = saveImage();
		if (uri != null) {
			Intent intent = new Intent(this, ShareActivity.class);
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("image/jpeg");
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			ArrayList<SimpleTarget> targets = new ArrayList<SimpleTarget>();
			targets.add(new SimpleTarget("save_to_gallery", scm.R.string.save_to_gallery,
					TargetRank.FIRST));
			intent.putExtra(ShareActivity.EXTRA_TARGETS, targets);
			startActivity(intent);
		}
	}
}
