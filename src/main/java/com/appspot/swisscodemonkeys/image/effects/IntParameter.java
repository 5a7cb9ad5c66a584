package com.appspot.swisscodemonkeys.image.effects;

public final class IntParameter extends Parameter<Integer> {

    public int value;

    public IntParameter(String name, int defaultValue) {
        super(name);
        this.value = defaultValue;
    }
    
    @Override
    public String getName() {
        return String.valueOf(value);
    }

    @Override
    public void setName(String v) {
        value = Integer.parseInt(v);
    }
}
