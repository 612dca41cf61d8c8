/*
 * Supplies shared no-argument callbacks with a fixed result: kind 0 returns Unit and any other
 * kind returns false.
 */
package com.telvaza.app.features.eq;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EQConstantFunction extends Lambda implements Function0 {
    public static final EQConstantFunction RETURNS_UNIT = new EQConstantFunction(0);
    public static final EQConstantFunction RETURNS_FALSE = new EQConstantFunction(1);
    /**
     * INSTANCE is the same object as RETURNS_UNIT, not a third instance.
     */
    public static final EQConstantFunction INSTANCE = RETURNS_UNIT;

    public final int kind;

    public EQConstantFunction(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return false;
        }
    }
}
