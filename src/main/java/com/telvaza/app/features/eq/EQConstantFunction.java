package com.telvaza.app.features.eq;

import core.UnitValue;

import functions.Callback;

import references.LambdaBase;

/**
 * No-argument callback returning a fixed value: kind 0 returns Unit, any other kind returns false.
 */
public final class EQConstantFunction extends LambdaBase implements Callback {
    /**
     * These hold no mutable state, so one shared instance of each can be reused.
     */
    public static final EQConstantFunction RETURNS_UNIT = new EQConstantFunction(0);
    public static final EQConstantFunction RETURNS_FALSE = new EQConstantFunction(1);

    public final int kind;

    public EQConstantFunction(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return UnitValue.INSTANCE;
            default:
                return false;
        }
    }
}
