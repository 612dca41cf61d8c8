package com.telvaza.app.features.eq;

import core.UnitValue;

import functions.Callback;

import references.BoundFunctionReference;

/** Passes the card's EQ settings for storage to onEqChanged. */
public final class EQSaveConfigFunction extends BoundFunctionReference implements Callback {
    public EQSaveConfigFunction(EQToggleableCard eqCard) {
        super(0, eqCard, EQToggleableCard.class, "saveEqConfig", "saveEqConfig()V");
    }

    @Override
    public Object invoke() {
        // Each call reads the card's current storage settings and hands them to onEqChanged.
        EQToggleableCard card = (EQToggleableCard) this.receiver;
        card.onEqChanged.invoke(card.getEqSettingsForStorage());
        return UnitValue.INSTANCE;
    }
}
