/*
 * Drags the three EQ balls over the graph and turns each move into a curve handle update and a
 * live EQ configuration. onTouch finds the ball under the finger with findBallAt and works out the
 * horizontal range allowed for it, then acts on the event. ACTION_DOWN records draggedBall and the
 * finger offset. ACTION_MOVE moves only that ball and forwards its position through an
 * EQHandlePositionFunction. ACTION_UP or ACTION_CANCEL pushes and saves the configuration.
 * draggedBall is the only state kept between events, so a drag has to begin with ACTION_DOWN on a
 * ball.
 */
package com.telvaza.app.features.eq;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;

import eqcurve.EqCurveState;

import kotlin.Pair;

import app.util.Assertions;

import java.util.ArrayList;

/**
 * Touch listener for draggable EQ control balls.
 */
public final class EQBallTouchListener implements View.OnTouchListener {
    public final EqualizerBallController controller;
    /**
     * Set on ACTION_DOWN over a ball and cleared on ACTION_UP or ACTION_CANCEL; a move only
     * repositions a ball equal to this one, and it also lets a finger that slid off keep driving
     * the same ball.
     */
    public EQGraphBall draggedBall;

    public EQBallTouchListener(EqualizerBallController controller) {
        this.controller = controller;
    }

    /**
     * Scans controller.balls in list order and returns the first ball whose hit rect overlaps a
     * square of side touchSize centred on the touch, or null if none does; e.g. a touch at (100.7,
     * 50.2) with size 20 gives half 10, truncated centre (100, 50) and the square (90, 40, 110,
     * 60).
     */
    public final Pair<BallPosition, EQGraphBall> findBallAt(float x, float y, float touchSize) {
        ArrayList<Pair<BallPosition, EQGraphBall>> balls = controller.balls;
        int i = 0;
        int size = balls.size();
        while (i < size) {
            Pair<BallPosition, EQGraphBall> ball = balls.get(i);
            i++;
            EQGraphBall view = ball.getSecond();
            int half = (int) (touchSize / 2);
            int iTouchX = (int) x;
            int iTouchY = (int) y;
            Rect awareness = new Rect(
                    iTouchX - half,
                    iTouchY - half,
                    iTouchX + half,
                    iTouchY + half);

            Rect ballRect = new Rect();
            view.getHitRect(ballRect);

            // A touchSize of 0 shrinks the square to a single point, which still matches a ball
            // whose hit rect strictly contains that point; the slid-off fallback relies on this.
            if (Rect.intersects(ballRect, awareness)) {
                return ball;
            }
        }
        return null;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Assertions.checkNotNullParameter("view", view);
        Assertions.checkNotNullParameter("event", event);

        // Returning false leaves the event unconsumed while the view is disabled.
        if (!view.isEnabled())
            return false;

        Pair<BallPosition, EQGraphBall> hit = findBallAt(
                event.getX(),
                event.getY(),
                event.getSize());
        // A finger that slid off a ball held at its limit still moves or releases that ball.
        if (hit == null && draggedBall != null && event.getActionMasked() != MotionEvent.ACTION_DOWN)
            hit = findBallAt(draggedBall.getXMiddle(), draggedBall.getYMiddle(), 0.0f);
        // The event is still consumed when no ball is hit, so this listener keeps the gesture.
        if (hit == null)
            return true;

        EQGraphBall ball = hit.getSecond();
        // Gap kept between balls; e.g. a 40 px wide ball gives a padding of 12.
        float padding = ball.getWidth() * 0.3f;
        BallPosition type = hit.getFirst();

        float minX = EqualizerBallController.getBallView(controller, type).getX() +
                EqualizerBallController.getBallView(controller, type).getWidth() + padding;

        // The right limit comes from the next ball along: the middle ball for ordinal 0, the right
        // ball for 1, and for 2 the graph's endSpacer, which is first moved to the right fix
        // point's diagram position so its x is current.
        int i = type.ordinal();
        View anotherBall;
        if (i == 0) {
            anotherBall = controller.binding.middleBall;
        } else if (i == 1) {
            anotherBall = controller.binding.rightBall;
        } else {
            // A position with an ordinal above 2 has no branch and ends the touch with
            // NoWhenBranchMatchedException.
            if (i != 2)
                throw new NoWhenBranchMatchedException();

            EQPoint mapped = EQGraph.toDiagramPoint(controller.interactionInterface.graph, EqCurveState.rightFixPoint);
            anotherBall = controller.interactionInterface.graph.endSpacer;
            anotherBall.setX(mapped.x);
            anotherBall.setY(mapped.y);
        }

        // E.g. a neighbour at x 300 with a 40 px ball and 12 px padding gives maxX = 300 - 40 - 12
        // = 248, measured on the ball's left edge.
        final float maxX = anotherBall.getX() - ball.getWidth() - padding;

        // This is built on every event, but only ACTION_MOVE uses it.
        int b = type.ordinal();
        EQHandlePositionFunction handlePositionFunction;
        if (b == 0) {
            handlePositionFunction = new EQHandlePositionFunction(0, controller.interactionInterface);
        } else if (b == 1) {
            handlePositionFunction = new EQHandlePositionFunction(1, controller.interactionInterface);
        } else {
            if (b != 2)
                throw new NoWhenBranchMatchedException();

            handlePositionFunction = new EQHandlePositionFunction(2, controller.interactionInterface);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Pair<BallPosition, EQGraphBall> touchedBall = findBallAt(
                        event.getX(),
                        event.getY(),
                        event.getSize());
                if (touchedBall != null) {
                    EQGraphBall element = touchedBall.getSecond();
                    if (element != null) {
                        draggedBall = element;
                        controller.showBallTooltip(true, element);

                        // Stops the enclosing scroll views from taking the gesture over as a
                        // scroll while a ball is held.
                        for (ViewGroup vg : (ArrayList<ViewGroup>) controller.binding.touchController.scrollViews) {
                            vg.requestDisallowInterceptTouchEvent(true);
                        }

                        // Stores the offset from the finger to the ball's corner in screen
                        // coordinates; e.g. ball x 200 and rawX 230 give dX -30, so a finger later
                        // at rawX 260 puts the ball at 230.
                        ball.setDX(ball.getX() - event.getRawX());
                        ball.setDY(ball.getY() - event.getRawY());
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move that lands over a different ball hides the tooltip and saves without
                // moving anything.
                if (!Assertions.areEqual(draggedBall, ball)) {
                    controller.showBallTooltip(false, null);
                    controller.binding.saveEqConfig.invoke();
                    break;
                }

                float newX = ball.getDX() + event.getRawX();
                float newY = ball.getDY() + event.getRawY();

                // Y is held inside the diagram bounds and x between minX and maxX before the range
                // check below.
                newY = EqCurveState.clamp(newY, controller.diagramPositions.bounds.top, controller.diagramPositions.bounds.bottom);
                newX = EqCurveState.clamp(newX, minX, maxX);

                if (!(minX <= newX && newX <= maxX
                        && controller.diagramPositions.bounds.top <= newY && controller.diagramPositions.bounds.bottom >= newY)) {
                    controller.showBallTooltip(false, null);
                } else {
                    controller.showBallTooltip(true, ball);

                    ball.setX(newX);
                    ball.setY(newY);
                    // The handle receives the ball's horizontal middle and its top edge.
                    handlePositionFunction.invoke(ball.getXMiddle(), ball.getY());

                    // The break skips the save below, so a drag that stays in range only pushes
                    // live values and leaves saving to release.
                    controller.binding.setEqConfig.invoke(controller.interactionInterface.graph.getEqConfigValues());
                    break;
                }
                controller.binding.saveEqConfig.invoke();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                controller.showBallTooltip(false, null);

                // Lets the scroll views intercept touches again now that the drag has ended.
                for (ViewGroup parent : (ArrayList<ViewGroup>) controller.binding.touchController.scrollViews) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }

                // The final configuration is pushed and then saved, and draggedBall is cleared so
                // the next gesture starts fresh.
                controller.binding.setEqConfig.invoke(controller.interactionInterface.graph.getEqConfigValues());
                controller.binding.saveEqConfig.invoke();
                draggedBall = null;
                break;
        }
        return true;
    }
}
