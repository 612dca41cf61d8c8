/*
 * Binds one of the three curve handles to a two-float callback, which the touch listener calls
 * with a ball's diagram position. setHandlePosition converts that point with the graph's
 * fromDiagramPoint and stores it in the shared static EqCurveState handle. It then recalculates
 * that curve section, sets positionsChanged and invalidates the graph so it redraws.
 */
package com.telvaza.app.features.eq;

import kotlin.Unit;

import eqcurve.EqCurveState;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Delegates handle position changes to the corresponding EQ graph handle. */
public final class EQHandlePositionFunction extends FunctionReferenceImpl implements Function2 {
    // Which handle this delegates to
    public final int handleIndex;

    public EQHandlePositionFunction(final int handleIndex, final EQGraphHolder holder) {
        // Arity 2, the bound holder, the owner class and the setter's name and JVM signature
        // describe the reference to FunctionReferenceImpl; index 1 names the middle setter, 2 the
        // right one and any other index the left one.
        super(
            2,
            holder,
            EQGraphHolder.class,
            handleIndex == 1 ? "setMiddleHandlePosition"
                    : (handleIndex == 2 ? "setRightHandlePosition" : "setLeftHandlePosition"),
            handleIndex == 1 ? "setMiddleHandlePosition(FF)V"
                    : (handleIndex == 2 ? "setRightHandlePosition(FF)V" : "setLeftHandlePosition(FF)V"),
            0
        );
        this.handleIndex = handleIndex;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Arguments arrive boxed; any Number is narrowed to float, and a non-Number argument
        // throws ClassCastException.
        setHandlePosition(((Number) obj).floatValue(), ((Number) obj2).floatValue());
        return Unit.INSTANCE;
    }

    /**
     * Index 0 drives the left handle, 1 the middle one and any other value the right one, all on
     * the holder passed to the constructor as the receiver.
     */
    public void setHandlePosition(float f, float f2) {
        switch (handleIndex) {
            case 0:
                EQGraphHolder leftHolder = (EQGraphHolder) this.receiver;
                EqCurveState.leftHandle = leftHolder.graph.fromDiagramPoint(new EQPoint(f, f2));
                EqCurveState.recalculateLeftCurve();
                leftHolder.graph.positionsChanged = true;
                leftHolder.graph.invalidate();
                break;
            case 1:
                EQGraphHolder middleHolder = (EQGraphHolder) this.receiver;
                EqCurveState.middleHandle = middleHolder.graph.fromDiagramPoint(new EQPoint(f, f2));
                EqCurveState.recalculateMiddleCurve();
                middleHolder.graph.positionsChanged = true;
                middleHolder.graph.invalidate();
                break;
            default:
                EQGraphHolder rightHolder = (EQGraphHolder) this.receiver;
                EqCurveState.rightHandle = rightHolder.graph.fromDiagramPoint(new EQPoint(f, f2));
                EqCurveState.recalculateRightCurve();
                rightHolder.graph.positionsChanged = true;
                rightHolder.graph.invalidate();
        }
    }
}
