package com.zalnonex.image.proto;

import com.google.a.w;

public interface LabelOrBuilder extends w {
}
