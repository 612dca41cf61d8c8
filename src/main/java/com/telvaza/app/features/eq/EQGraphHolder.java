/*
 * Wraps one EQGraph so that the tilt code can mark it changed and redraw it.
 */
package com.telvaza.app.features.eq;

public final class EQGraphHolder {

    public final EQGraph graph;

    public EQGraphHolder(EQGraph graph) {
        this.graph = graph;
    }

}
