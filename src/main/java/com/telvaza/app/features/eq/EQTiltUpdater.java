package com.telvaza.app.features.eq;

import curve.EqCurveState;

// Function reference to EqualizerBallController.setTiltAndUpdateBallPositions
public final class EQTiltUpdater extends y4.h_2 implements x4.l_2 {
    /**
     * Applies a tilt to all five curve points in the shared EqCurveState, left to right. It then
     * stores the tilt, marks the graph changed, redraws it and moves the balls.
     */
    @Override
    public final Object i(Object obj) {
        float tilt = ((Number) obj).floatValue();
        EqualizerBallController equalizerBallController = (EqualizerBallController) this.c;
        EQGraphHolder interactionInterface = equalizerBallController.interactionInterface;
        interactionInterface.getClass();
        // Checked before any point changes, so an out-of-range tilt leaves the state untouched.
        // NaN passes this check.
        if (tilt > 1.0f || tilt < -1.0f) {
            throw new IllegalArgumentException("Tilt is must be in [-1.0 .. +1.0]");
        }
        EQPoint leftFixPoint = EqCurveState.leftFixPoint;
        float leftFixX = leftFixPoint.x;
        EqCurveState.leftFixPoint = new EQPoint(leftFixX, EqCurveState.tiltedY(leftFixX, leftFixPoint.y, tilt));
        EQPoint leftHandle = EqCurveState.leftHandle;
        float leftHandleX = leftHandle.x;
        EqCurveState.leftHandle = new EQPoint(leftHandleX, EqCurveState.tiltedY(leftHandleX, leftHandle.y, tilt));
        // Each handle's hook runs after that handle's new position is set and before the next
        // point is tilted. The fixed points get no hook.
        EqCurveState.onLeftHandleMoved();
        EQPoint middleHandle = EqCurveState.middleHandle;
        float middleHandleX = middleHandle.x;
        EqCurveState.middleHandle = new EQPoint(middleHandleX, EqCurveState.tiltedY(middleHandleX, middleHandle.y, tilt));
        EqCurveState.onMiddleHandleMoved();
        EQPoint rightHandle = EqCurveState.rightHandle;
        float rightHandleX = rightHandle.x;
        EqCurveState.rightHandle = new EQPoint(rightHandleX, EqCurveState.tiltedY(rightHandleX, rightHandle.y, tilt));
        EqCurveState.onRightHandleMoved();
        EQPoint rightFixPoint = EqCurveState.rightFixPoint;
        float rightFixX = rightFixPoint.x;
        EqCurveState.rightFixPoint = new EQPoint(rightFixX, EqCurveState.tiltedY(rightFixX, rightFixPoint.y, tilt));
        EqCurveState.tilt = tilt;
        EQGraph eqGraph = interactionInterface.graph;
        // Set so the next getEqSettingsForStorage reports a change.
        eqGraph.positionsChanged = true;
        eqGraph.invalidate();
        equalizerBallController.updateBallPositions();
        return o4.i_2.a;
    }

    public EQTiltUpdater(Object receiver) {
        super(1, receiver, EqualizerBallController.class, "setTiltAndUpdateBallPositions", "setTiltAndUpdateBallPositions(F)V");
    }
}
