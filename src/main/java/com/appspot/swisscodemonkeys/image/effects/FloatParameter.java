/*
 * A named float parameter whose value is public and mutable, with fixed minValue and maxValue
 * bounds, converted to text by String.valueOf and read back by Float.parseFloat.
 */
package com.appspot.swisscodemonkeys.image.effects;

public final class FloatParameter extends Parameter<Float> {
    public float value;
    public final float minValue;
    public final float maxValue;

    public FloatParameter(String name, float value, float minValue, float maxValue) {
        super(name);
        this.value = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
    
    @Override
    public final String getValueText() {
        return String.valueOf(value);
    }

    @Override
    public final void setValueText(String value) {
        // The parsed number is stored as it is, and minValue and maxValue are not applied here.
        // Malformed text throws NumberFormatException, and null throws NullPointerException.
        this.value = Float.parseFloat(value);
    }
}
