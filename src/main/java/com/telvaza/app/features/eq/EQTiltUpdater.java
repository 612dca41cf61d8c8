/*
 * A function object bound to an EqualizerBallController that applies a tilt in [-1, 1] to the
 * curve points held statically in EqCurveState. Each of the five points is replaced by a new
 * EQPoint that keeps its X and gets a Y from tiltedY. The curve parts are then recalculated, the
 * tilt is stored, the graph is flagged as changed and redrawn, and finally the controller moves
 * its balls. Since EqCurveState is static, every caller shares this state.
 */
package com.telvaza.app.features.eq;

import eqcurve.EqCurveState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to EqualizerBallController.setTiltAndUpdateBallPositions
public final class EQTiltUpdater extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The argument arrives boxed, and anything other than a Number throws ClassCastException.
        float tilt = ((Number) obj).floatValue();
        EqualizerBallController equalizerBallController = (EqualizerBallController) this.receiver;
        EQGraphHolder interactionInterface = equalizerBallController.interactionInterface;
        // Calling getClass() throws NullPointerException here if the controller has no holder,
        // before any curve state is touched.
        interactionInterface.getClass();
        // The bounds are inclusive: 1.0 is accepted and 1.01 is rejected.
        if (tilt > 1.0f || tilt < -1.0f) {
            throw new IllegalArgumentException("Tilt is must be in [-1.0 .. +1.0]");
        }
        EQPoint leftFixPoint = EqCurveState.leftFixPoint;
        float leftFixX = leftFixPoint.x;
        // Only Y is recomputed, from the point's current Y and the tilt; X stays fixed.
        EqCurveState.leftFixPoint = new EQPoint(leftFixX, EqCurveState.tiltedY(leftFixX, leftFixPoint.y, tilt));
        EQPoint leftHandle = EqCurveState.leftHandle;
        float leftHandleX = leftHandle.x;
        EqCurveState.leftHandle = new EQPoint(leftHandleX, EqCurveState.tiltedY(leftHandleX, leftHandle.y, tilt));
        // Each handle's curve part is redrawn after that handle's new position is set; the right
        // part only once the right fixed point has moved too.
        EqCurveState.recalculateLeftCurve();
        EQPoint middleHandle = EqCurveState.middleHandle;
        float middleHandleX = middleHandle.x;
        EqCurveState.middleHandle = new EQPoint(middleHandleX, EqCurveState.tiltedY(middleHandleX, middleHandle.y, tilt));
        EqCurveState.recalculateMiddleCurve();
        EQPoint rightHandle = EqCurveState.rightHandle;
        float rightHandleX = rightHandle.x;
        EqCurveState.rightHandle = new EQPoint(rightHandleX, EqCurveState.tiltedY(rightHandleX, rightHandle.y, tilt));
        EQPoint rightFixPoint = EqCurveState.rightFixPoint;
        float rightFixX = rightFixPoint.x;
        EqCurveState.rightFixPoint = new EQPoint(rightFixX, EqCurveState.tiltedY(rightFixX, rightFixPoint.y, tilt));
        EqCurveState.recalculateRightCurve();
        // The tilt is stored only after all five points have moved.
        EqCurveState.tilt = tilt;
        EQGraph eqGraph = interactionInterface.graph;
        // Marks the positions as changed. getEqSettingsForStorage clears this flag again after
        // taking a snapshot.
        eqGraph.positionsChanged = true;
        eqGraph.invalidate();
        // The balls are repositioned only once the curve state is complete, so they read the final
        // point positions.
        equalizerBallController.updateBallPositions();
        return Unit.INSTANCE;
    }

    public EQTiltUpdater(Object receiver) {
        // Arity 1, the bound receiver, the owner class, the method name, and its JVM descriptor,
        // which takes a float and returns void.
        super(1, receiver, EqualizerBallController.class, "setTiltAndUpdateBallPositions", "setTiltAndUpdateBallPositions(F)V", 0);
    }
}
