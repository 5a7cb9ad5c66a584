package com.zalnonex.billing;

import com.appbrain.a.OnConsumeFinishedListener;

final class ConsumeListener implements OnConsumeFinishedListener {
    final GooglePurchaseHelper owner;

    ConsumeListener(GooglePurchaseHelper hlp) {
        this.owner = hlp;
    }
}
