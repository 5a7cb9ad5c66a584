// Stand-in for part of Google Play in-app billing v3 (Google's IabHelper, obfuscated inside the
// AppBrain SDK as com.appbrain.a.*); the Play Store billing service can't be had here.
// m replaces Inventory: the owned purchases by SKU.
package com.appbrain.a;

import java.util.HashMap;
import java.util.Map;

public class m {
    public final Map<String, n> b = new HashMap<String, n>();
}
