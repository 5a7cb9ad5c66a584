package com.zalnonex.image.proto;

import com.google.a.o;

final class FontFamilyMap implements o<FontFamily> {
        }
