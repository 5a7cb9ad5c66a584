/*
 * Implements h and holds its GooglePurchaseHelper; declares no methods itself.
 */
package com.zalnonex.billing;

import com.appbrain.a.h;

final class ConsumeListener implements h {
    final GooglePurchaseHelper owner;

    ConsumeListener(GooglePurchaseHelper hlp) {
        this.owner = hlp;
    }
}
