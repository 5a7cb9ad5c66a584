package com.zalnonex.photofx;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import common.ConfigManager;

import com.zalnonex.R;

import incentive.IncentiveService;

import java.util.Arrays;
import java.util.List;

/**
 * Decides which effects are locked: the locked effects open for good once "effects1" is bought,
 * or one by one with a credit from the incentive service.
 */
public final class UnlockManager {

    private static UnlockManager instance;

    final Context context;
    final SharedPreferences preferences;
    final List<String> lockedEffects;
    StringListPreferences unlockedEffects;
    int grantedCredits;

    /**
     * Whether credits from the incentive service may unlock effects.
     */
    public boolean creditsEnabled = true;

    UnlockManager(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.lockedEffects = Arrays.asList(this.context.getResources().getStringArray(R.array.locked_effects));
        getRemainingCredits(true);
    }

    public static synchronized UnlockManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UnlockManager(context);
        }
        return instance;
    }

    /**
     * Stores whether "effects1" is owned.
     */
    public void setInternalSetting(boolean purchased) {
        ConfigManager.getInstance().apply(this.preferences.edit().putBoolean("effects1", purchased));
    }

    public boolean isPurchased() {
        return this.preferences.getBoolean("effects1", false);
    }

    public boolean isLocked(String effectName) {
        if (isPurchased() || this.unlockedEffects.contains(effectName)) {
            return false;
        }
        return this.lockedEffects.contains(effectName);
    }

    /**
     * Returns the credits granted by the incentive service less the effects unlocked with them.
     */
    public int getRemainingCredits(boolean refresh) {
        if (refresh) {
            this.unlockedEffects = new StringListPreferences(this.context, "unlocked_effects");
            this.grantedCredits = IncentiveService.getCredits(this.context);
        }
        return this.grantedCredits - this.unlockedEffects.size();
    }

    /**
     * Spends one credit on the effect. Returns false if no credit is left.
     */
    public boolean unlock(String effectName) {
        if (getRemainingCredits(true) <= 0) {
            return false;
        }
        if (!this.unlockedEffects.contains(effectName)) {
            this.unlockedEffects.add(effectName);
        }
        return true;
    }

    public void openIncentive(Activity activity) {
        IncentiveService.open(activity);
    }
}
