/*
 * Upper-cases the first character and each character after whitespace and leaves the rest
 * unchanged, so "ABC def" becomes "ABC Def" and repeated spaces are kept.
 */
package common;

public final class NameFormatter {
    private NameFormatter() {
    }

    /** Capitalises each word: "white vignette" becomes "White Vignette". */
    public static String format(String name) {
        StringBuilder sb = new StringBuilder(name.length());
        boolean wordStart = true;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            sb.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return sb.toString();
    }
}
