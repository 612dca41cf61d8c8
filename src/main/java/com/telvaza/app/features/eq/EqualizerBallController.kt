package com.telvaza.app.features.eq

import android.view.View
import com.freshnrebel.apps.personalsound.R
import eqcurve.EqCurveState
import ui.Bounds

/**
 * A [EqualizerBallController] initializes the [EQ ball][EQGraphBall]s,
 * and updates their locations based on the state of the
 * equalizer diagram.
 */
class EqualizerBallController(
  @JvmField val binding: EQInteractionHelperData,
  interactionInterface: EQGraphHolder
) {

  companion object {
    /**
     * Returns the view to the left of the ball at [position]. For the left ball
     * this is the start spacer, which is first moved to the graph start point.
     */
    @JvmStatic
    fun getBallView(
      controller: EqualizerBallController,
      position: BallPosition
    ): View {
      return when (position) {
        BallPosition.MIDDLE_BALL -> controller.binding.leftBall
        BallPosition.RIGHT_BALL -> controller.binding.middleBall
        BallPosition.LEFT_BALL -> {
          // Move spacer to graph start point
          val startPoint = EqCurveState.leftFixPoint
          val diagram = controller.interactionInterface.graph
          val fragCoord = EQGraph.toDiagramPoint(diagram, startPoint)
          val startSpacer = diagram.startSpacer
          startSpacer.x = fragCoord.x
          startSpacer.y = fragCoord.y
          startSpacer
        }
      }
    }

    /**
     * Place a [ball] such that its horizontal middle is at the given [point].
     */
    fun placeBall(ball: EQGraphBall, point: EQPoint) {
      // Integer division, so an odd width puts the ball's center half a pixel left of point.x. The
      // top edge, not the center, goes to point.y.
      ball.x = point.x - (ball.width / 2)
      ball.y = point.y
    }
  }

  @set:JvmName("assignDiagramPositions")
  lateinit var diagramPositions: Bounds
  private val tooltipYOffset = binding.tooltip.resources.getDimensionPixelSize(R.dimen.eq_tooltip_yoffset)
  private val decibelLabel = binding.tooltip.resources.getString(R.string.chart_decibel_label)

  @JvmField val interactionInterface: EQGraphHolder = interactionInterface.apply {
    val touchListener = EQBallTouchListener(this@EqualizerBallController)
    graph.setOnTouchListener(touchListener)
  }

  @JvmField val balls = arrayListOf(
    Pair(BallPosition.LEFT_BALL, binding.leftBall),
    Pair(BallPosition.MIDDLE_BALL, binding.middleBall),
    Pair(BallPosition.RIGHT_BALL, binding.rightBall),
  )

  init {
    // Touches reach the balls through the graph's touch listener
    balls.forEach {
      val (_, ball) = it
      ball.isClickable = false
    }
    binding.tiltSlider.setOnSeekBarChangeListener(EQTiltSliderListener(this, EQTiltUpdater(this)))
  }

  fun setDiagramPositions(diagramPositions: Bounds) {
    this.diagramPositions = diagramPositions
    // Set the tilt slider from the height of the curve's start point
    binding.tiltSlider.run {
      val currentTiltAmount = EqCurveState.leftFixPoint.y
      val center = EqCurveState.height / 2f
      // Maps the start point's y onto the slider, where ±half of center is full tilt. Example:
      // graphHeight 400 gives center 200, and y 300 gives (300-200)/(200*0.5) = 1.0. With max 100
      // that is progress 50+50 = 100, and y 150 gives -0.5, so progress 25.
      val percentTiltedAwayFromCenter = (currentTiltAmount - center) / (center * 0.5f)
      val absoluteTiltAmountOnOnePageSide = (max / 2f) * percentTiltedAwayFromCenter
      progress = (max / 2f + absoluteTiltAmountOnOnePageSide).toInt()
    }
    // Balls are placed only after the slider is set, using the curve state at the time of this
    // call.
    updateBallPositions()
  }

  /**
   * Takes the state of all the EQ ball locations and applies those
   * locations to the corresponding views.
   */
  fun updateBallPositions() {
    val ultimateLowPoint = binding.leftBall
    EqCurveState.leftHandle.run {
      placeBall(ultimateLowPoint, EQGraph.toDiagramPoint(interactionInterface.graph, this))
    }

    val ball3 = binding.middleBall
    EqCurveState.middleHandle.run {
      placeBall(ball3, EQGraph.toDiagramPoint(interactionInterface.graph, this))
    }

    val secondHighPoint = binding.rightBall
    EqCurveState.rightHandle.run {
      placeBall(secondHighPoint, EQGraph.toDiagramPoint(interactionInterface.graph, this))
    }
  }

  /**
   * Updates UI to show or hide tooltip for a ball, with location and text.
   */
  fun showBallTooltip(show: Boolean, ball: EQGraphBall?) {
    // Only the ball passed in is shown pressed. Hiding the tooltip clears the pressed state of all
    // three.
    balls.forEach { (_, ballView) ->
      ballView.isPressed = show && ball == ballView
    }

    // Only show when a ball is given
    val visible = show && ball != null

    val tooltip = binding.tooltip
    tooltip.visibility = if (visible) {
      View.VISIBLE
    } else {
      View.GONE
    }

    if (visible && ball != null) {
      // Center the tooltip over the current ball position.
      tooltip.let {
        val parent = it.parent as View

        // Offsetting getLocationOnScreen gives us the ball location
        // relative to the tooltip's parent.
        val ballCoords = IntArray(2)
        ball.getLocationOnScreen(ballCoords)
        val parentCoords = IntArray(2)
        parent.getLocationOnScreen(parentCoords)

        // Both are screen coordinates, so their difference is the ball's offset inside the
        // tooltip's parent.
        val ballX = ballCoords[0] - parentCoords[0].toFloat()
        val ballY = ballCoords[1] - parentCoords[1].toFloat()

        // Centers the tooltip over the ball and lifts it tooltipYOffset pixels above the ball's
        // top.
        it.x = ballX + (ball.width / 2) - (it.width / 2)
        it.y = ballY - tooltipYOffset

        // Show value from chart
        // Graph value at the ball's horizontal center...
        val diagram = interactionInterface.graph
        val ballXCenter = ball.xMiddle.toInt()
        val boundedX = EQGraph.toDiagramX(diagram, ballXCenter).toInt()
        // curveValues is indexed by the diagram x of the ball's center.
        val yGraphValue = EqCurveState.curveValues[boundedX]
        // ...and get vertical center of graph, which is where zero sits
        val fullHeight = (EqCurveState.height / 2f)
        // ...then invert difference between the value and the graph center
        val distFromBaseline = fullHeight - yGraphValue
        // Half the graph height stands for 120 tenths of a dB, that is 12.0 dB. Example:
        // graphHeight 400 gives fullHeight 200, and a value of 100 gives dist 100, so 100*120/200
        // = 60, or 6.0 dB. The toInt() truncates toward zero, leaving one decimal.
        val dbValue = ((distFromBaseline * 120) / fullHeight).toInt()
        val truncatedDbValue = dbValue.toFloat() / 10f
        val dbLabel = "$truncatedDbValue $decibelLabel"
        val tooltipView = binding.tooltipTextView
        tooltipView.text = dbLabel
      }
    }
  }
}
