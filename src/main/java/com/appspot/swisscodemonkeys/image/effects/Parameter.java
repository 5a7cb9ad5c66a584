/*
 * Base for named effect parameters whose value is read and set as text.
 */
package com.appspot.swisscodemonkeys.image.effects;

public abstract class Parameter<T> {
    public final String name;

    public Parameter(String name) {
        super();
        this.name = name;
    }

    public abstract String getValueText();
    
    public abstract void setValueText(String text);
}
