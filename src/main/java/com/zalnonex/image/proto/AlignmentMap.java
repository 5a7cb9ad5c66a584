package com.zalnonex.image.proto;

import com.google.a.o;

final class AlignmentMap implements o<TextAlignment> {
 }
