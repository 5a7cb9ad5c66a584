package com.appspot.swisscodemonkeys.image.effects;

public abstract class Parameter<T> {
    public final String name2;

    public Parameter(String name) {
        super();
        this.name2 = name;
    }

    public abstract String getName();
    
    public abstract void setName(String newName);
}
