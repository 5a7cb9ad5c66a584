/*
 * Order for getPromotions: RANDOM shuffles entries; otherwise the configured order is kept.
 */
package com.zalnonex.ads;

enum SelectionMode {
	RANDOM,
	SEQUENTIAL,
}
