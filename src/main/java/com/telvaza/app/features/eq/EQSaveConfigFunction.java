/*
 * Wraps a card as a zero-argument reference to its saveEqConfig; each call reads the card's
 * settings at that moment, so one instance can be invoked after every change.
 */
package com.telvaza.app.features.eq;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Passes the card's EQ settings for storage to onEqChanged. */
public final class EQSaveConfigFunction extends FunctionReferenceImpl implements Function0 {
    public EQSaveConfigFunction(EQToggleableCard eqCard) {
        super(0, eqCard, EQToggleableCard.class, "saveEqConfig", "saveEqConfig()V", 0);
    }

    @Override
    public Object invoke() {
        EQToggleableCard card = (EQToggleableCard) this.receiver;
        card.onEqChanged.invoke(card.getEqSettingsForStorage());
        return Unit.INSTANCE;
    }
}
