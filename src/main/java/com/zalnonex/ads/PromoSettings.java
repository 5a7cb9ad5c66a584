package com.zalnonex.ads;

import java.util.ArrayList;
import java.util.List;

/** The promoted apps read from setting scm_promotions, one index per app. */
final class PromoSettings {
	final List<String> packages = new ArrayList<String>();
	final List<String> names = new ArrayList<String>();
	final List<String> imageUrls = new ArrayList<String>();
	final List<String> clickUrls = new ArrayList<String>();
	SelectionMode selectMode = SelectionMode.SEQUENTIAL;
}
