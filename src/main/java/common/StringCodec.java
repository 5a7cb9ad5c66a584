/*
 * Encodes bytes as Base64 on a single line with NO_WRAP and decodes with DEFAULT, which also
 * accepts line breaks; malformed input surfaces as a checked ParseException at offset 0.
 */
package common;

import android.util.Base64;

import java.text.ParseException;

/** Bytes as text that fits in preferences (Base64). */
public final class StringCodec {
    private StringCodec() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) throws ParseException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new ParseException(e.getMessage(), 0);
        }
    }
}
