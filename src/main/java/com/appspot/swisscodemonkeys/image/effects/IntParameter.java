/*
 * Integer effect parameter stored in a public field and converted to and from text.
 */
package com.appspot.swisscodemonkeys.image.effects;

public final class IntParameter extends Parameter<Integer> {

    public int value;

    public IntParameter(String name, int defaultValue) {
        super(name);
        this.value = defaultValue;
    }
    
    @Override
    public String getValueText() {
        return String.valueOf(value);
    }

    @Override
    public void setValueText(String v) {
        // Integer.parseInt throws NumberFormatException on non-integer text, leaving value
        // unchanged; no range is enforced.
        value = Integer.parseInt(v);
    }
}
