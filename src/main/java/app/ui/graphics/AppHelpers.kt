package app.ui.graphics

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.method.TransformationMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.parser.moshi.JsonReader
import com.telvaza.app.customviews.Chart
import com.telvaza.app.features.landing.LandingActivity
import com.telvaza.app.features.permissions.PermissionsActivity
import com.telvaza.app.features.permissions.PermissionsLegacyActivity
import com.freshnrebel.apps.personalsound.R
import androidx.fragment.app.FragmentActivity
import app.bluetooth.BluetoothConnectionManager
import app.card.CustomSnackbar
import app.card.SwipeDismissTouchListener
import app.databinding.ScreenStatesBinding
import app.format.DateFormats
import app.profiles.ProfileListObject
import ui.SnackBarConfig
import ui.SnackbarPosition
import java.io.IOException
import java.io.InterruptedIOException
import kotlin.math.ceil
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import app.headphones.HeadphonesEventState
import kotlinx.coroutines.launch
import app.profile.FactoryExtrasKey

/**
 * Gathers unrelated helpers in one class. Its instance members implement a menu-presenter
 * callback, a JSON colour parser, a text-direction scan and a CardView shadow-padding update. Most
 * other instance methods do nothing or return their input. The companion holds the static helpers
 * for text deletion around emoji, snackbars, lifecycle-bound flow collection, delayed navigation,
 * Bluetooth gating and chart binding. Instances keep no fields of their own, so any instance
 * behaves like any other.
 */
class AppHelpers() : MenuPresenter.Callback, FactoryExtrasKey, ValueParser, kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>, TextDirectionAlgorithm {

    /**
     * The two ints are ignored; this only delegates to the no-argument constructor and stores
     * nothing.
     */
    constructor(first: Int, second: Int) : this()

    /**
     * The animation view and both buttons are ignored and not kept; the object is the same as one
     * built with no arguments.
     */
    constructor(animationView: LottieAnimationView, firstButton: Button, secondButton: Button) : this()

    /**
     * Closing a menu triggers no action here.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
    }

    /**
     * Returning false reports that the submenu was not handled, so the presenter goes on with its
     * own handling.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    /**
     * Always false; no state can change it.
     */
    val isSpanEnabled: Boolean
        get() = false

    /**
     * Returns false for any input, null included, without looking at the text.
     */
    fun hasSpans(text: Spannable?): Boolean {
        return false
    }

    /**
     * This and the next three callbacks ignore their flag and have no effect.
     */
    fun onModeChanged(value: Boolean) {}

    fun onStateChanged(value: Boolean) {}

    fun onToggled(value: Boolean) {}

    fun onSwitched(value: Boolean) {}

    @Throws(InterruptedIOException::class)
    fun checkInterrupted() {
        // Thread.interrupted() both tests and clears the interrupt flag.
        if (Thread.interrupted()) {
            // Restores the flag that the test cleared, so code higher up the stack can still see
            // that the thread was interrupted after the exception unwinds.
            Thread.currentThread().interrupt()
            throw InterruptedIOException("interrupted")
        }
    }

    /**
     * Copies the elevation and the CardView's compat-padding and corner-overlap flags into the
     * card's RoundRectBackground, then sets the shadow padding from those values. Precondition:
     * cardBackground must be a RoundRectBackground and cardView a CardView, or the casts throw
     * ClassCastException.
     */
    fun updateCardElevation(cardElevation: Float, cardViewDelegate: CardViewDelegate) {
        val roundRectDrawable = cardViewDelegate.cardBackground as RoundRectBackground
        val useCompatPadding: Boolean = (cardViewDelegate.cardView as CardView).useCompatPadding
        val preventCornerOverlap: Boolean = (cardViewDelegate.cardView as CardView).preventCornerOverlap

        // Bounds are only rebuilt and a redraw only requested when one of the three values
        // differs, so repeated calls with the same settings cost nothing.
        if (cardElevation != roundRectDrawable.padding || roundRectDrawable.insetForPadding != useCompatPadding
            || roundRectDrawable.insetForRadius != preventCornerOverlap
        ) {
            roundRectDrawable.padding = cardElevation
            roundRectDrawable.insetForPadding = useCompatPadding
            roundRectDrawable.insetForRadius = preventCornerOverlap
            roundRectDrawable.updateBounds(null)
            // Requests a redraw so the new padding and insets become visible.
            roundRectDrawable.invalidateSelf()
        }

        // Without compat padding no room is reserved for the shadow, so all four sides are zero.
        if (!(cardViewDelegate.cardView as CardView).useCompatPadding) {
            cardViewDelegate.setShadowPadding(0, 0, 0, 0)
        } else {
            val background = cardViewDelegate.cardBackground as RoundRectBackground
            // Reads back the padding just written above, so it equals cardElevation at this point.
            val elevation: Float = background.padding
            val radius: Float = background.radius
            // Horizontal padding is the elevation alone, plus (1 − COS_45) × radius when corner
            // overlap is prevented; the corner term is added equally to both axes.
            val hPadding: Float =
                if ((cardViewDelegate.cardView as CardView).preventCornerOverlap) {
                    ((1.0 - RoundRectBackground.COS_45) * radius + elevation).toFloat()
                } else {
                    elevation
                }
            // Vertical padding uses 1.5 × elevation. Example without corner overlap prevention:
            // elevation 4 gives horizontal 4 and vertical 6.
            val vPadding: Float =
                if ((cardViewDelegate.cardView as CardView).preventCornerOverlap) {
                    ((1.0 - RoundRectBackground.COS_45) * radius + elevation * 1.5f).toFloat()
                } else {
                    elevation * 1.5f
                }

            // ceil rounds each padding up, so a fraction such as 4.2 becomes 5 rather than being
            // cut to 4. Left and right get the horizontal value; top and bottom get the vertical
            // value.
            cardViewDelegate.setShadowPadding(
                ceil(hPadding.toDouble()).toInt(),
                ceil(vPadding.toDouble()).toInt(),
                ceil(hPadding.toDouble()).toInt(),
                ceil(vPadding.toDouble()).toInt()
            )
        }
    }

    // Result: 0 = right-to-left, 1 = left-to-right, 2 = not yet known
    override fun findDirection(chars: CharSequence, end: Int): Int {
        val end = end
        // Starts as unknown; the loop stops at the first strongly directional character, so only
        // that character decides the result.
        var result = 2
        var i = 0
        // Precondition: end must not exceed chars.length. With end of 0 or less the loop never
        // runs and the result stays 2. Example: for "12א" the digits have European-number
        // directionality and stay 2, then the Hebrew letter yields 0.
        while (i < end && result == 2) {
            result =
                when (Character.getDirectionality(chars[i])) {
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                    else -> 2
                }
            i++
        }
        return result
    }

    /**
     * Returns the given method unchanged, including null.
     */
    fun transformMethod(method: TransformationMethod?): TransformationMethod? = method

    /**
     * Hands back the same array object, with no filter added or removed.
     */
    fun filterInputs(inputs: Array<InputFilter?>) = inputs

    /**
     * Returns the signature array recorded for the named package. PackageManager throws
     * NameNotFoundException when no package has that name.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSigningSignatures(
        packageManager: PackageManager,
        packageName: String
    ) =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    fun onReset() {}
    fun onRelease() {}

    /**
     * Reads a colour as four numbers in r, g, b, a order and returns it as an ARGB Int.
     */
    @Throws(IOException::class)
    override fun parse(reader: JsonReader, scale: Float): Any = reader.run {
        // The token is peeked before anything is consumed. The numbers may be wrapped in a JSON
        // array or be read bare from the current position.
        val isArray = peek() == JsonReader.Token.BEGIN_ARRAY
        if (isArray) beginArray()
        var r = nextDouble()
        var g = nextDouble()
        var b = nextDouble()
        var a = nextDouble()
        if (isArray) endArray()

        // When all four values are at most 1 they are taken as fractions and scaled to 0–255.
        // Example: [1, 0.5, 0, 1] becomes 255, 127.5, 0, 255. Any value above 1 leaves all four as
        // given, and a colour written as 1, 1, 1, 1 in 0–255 units is read as opaque white.
        if (r <= 1 && g <= 1 && b <= 1 && a <= 1) {
            r *= 255.0
            g *= 255.0
            b *= 255.0
            a *= 255.0
        }
        // Color.argb takes alpha first. toInt truncates rather than rounds, so 127.5 becomes 127.
        Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    companion object {

        @JvmField
        var current: AppHelpers? = null

        /** Key of the continuation interceptor in a coroutine context. */
        @JvmField
        val interceptorKey: Any = runtime.Interceptor::class.java

        /**
         * This and the seven fields after it each hold a separate AppHelpers. They behave alike
         * because the class keeps no instance state, but they are distinct by identity.
         */
        @JvmField
        val INSTANCE = AppHelpers()

        @JvmField
        val DEFAULT = AppHelpers()

        @JvmField
        val EMPTY = AppHelpers()

        @JvmField
        val NONE = AppHelpers()

        @JvmField
        val SHARED = AppHelpers()

        @JvmField
        val BASE = AppHelpers()

        @JvmField
        val PLAIN = AppHelpers()

        @JvmField
        val NO_OP = AppHelpers()

        @JvmStatic
        fun deleteSurroundingText(connection: InputConnection?, editable: Editable?, before: Int, after: Int, sendKey: Boolean): Boolean {
            if (editable != null && connection != null) {
                if (before >= 0 && after >= 0) {
                    // Selection.getSelectionStart yields -1 when the text has no selection.
                    val selectionStart: Int = Selection.getSelectionStart(editable)
                    val selectionEnd: Int = Selection.getSelectionEnd(editable)
                    // Only a collapsed cursor is handled
                    if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                        return false
                    }

                    var beforeText: Int
                    var afterText: Int
                    // With sendKey, before and after count code points. Otherwise they count
                    // UTF-16 units.
                    if (sendKey) {
                        // Lengths are in code points: walk back from the cursor keeping surrogate pairs whole
                        beforeText = -1
                        var remaining = max(before, 0)
                        var index = selectionStart
                        var waitingHighSurrogate = false
                        if (index >= 0 && editable.length >= index && remaining >= 0) {
                            while (true) {
                                // Once enough code points have been passed, the current index
                                // becomes the start of the range.
                                if (remaining == 0) {
                                    beforeText = index
                                    break
                                }
                                // Example: in "a😀" with the cursor at 3 and before = 1, index 2 is
                                // a low surrogate and sets the wait. Index 1 is its high
                                // surrogate, which counts one code point, so the start becomes 1
                                // and the whole emoji is covered.
                                index--
                                if (index < 0) {
                                    // Reaching the text start while a low surrogate still waits
                                    // for its high half leaves the start at -1, which makes the
                                    // method return false.
                                    if (!waitingHighSurrogate) {
                                        beforeText = 0
                                    }
                                    break
                                }
                                val ch = editable[index]
                                if (waitingHighSurrogate) {
                                    // A low surrogate not preceded by a high one is an unpaired
                                    // half, so the walk stops and the start stays -1.
                                    if (!Character.isHighSurrogate(ch)) {
                                        break
                                    }
                                    waitingHighSurrogate = false
                                    remaining--
                                } else if (!Character.isSurrogate(ch)) {
                                    remaining--
                                } else if (Character.isHighSurrogate(ch)) {
                                    // A high surrogate met while not waiting has no low half after
                                    // it, so the walk aborts.
                                    break
                                } else {
                                    waitingHighSurrogate = true
                                }
                            }
                        }

                        // Then walk forward from the cursor
                        afterText = -1
                        remaining = max(after, 0)
                        index = selectionEnd
                        var waitingLowSurrogate = false
                        val length = editable.length
                        // The forward walk mirrors the backward one. Here a high surrogate sets
                        // the wait and the following character must be its low half.
                        if (index >= 0 && length >= index && remaining >= 0) {
                            while (true) {
                                if (remaining == 0) {
                                    afterText = index
                                    break
                                }
                                // Running out of text before the count is reached clamps the end
                                // to the length, unless a pair is left half read.
                                if (index >= length) {
                                    if (!waitingLowSurrogate) {
                                        afterText = length
                                    }
                                    break
                                }
                                val ch = editable[index]
                                if (waitingLowSurrogate) {
                                    if (!Character.isLowSurrogate(ch)) {
                                        break
                                    }
                                    waitingLowSurrogate = false
                                    remaining--
                                    index++
                                } else if (!Character.isSurrogate(ch)) {
                                    remaining--
                                    index++
                                } else if (Character.isLowSurrogate(ch)) {
                                    // A low surrogate with no high half before it aborts the walk,
                                    // leaving the end at -1.
                                    break
                                } else {
                                    waitingLowSurrogate = true
                                    index++
                                }
                            }
                        }

                        // Either walk failing means a pair would be split, so nothing is deleted.
                        if (beforeText == -1 || afterText == -1) {
                            return false
                        }
                    } else {
                        // Plain unit counts are clamped to the text. Example: cursor 2 with before
                        // 5 gives 0, and length 4 with after 10 gives 4.
                        beforeText = max(selectionStart - before, 0)
                        afterText = min(selectionEnd + after, editable.length)
                    }

                    // Find all spans in the range so that they are deleted whole
                    val s: Array<androidx.emoji2.text.EmojiSpan> = editable.getSpans(beforeText, afterText, androidx.emoji2.text.EmojiSpan::class.java)
                    // Nothing is deleted unless at least one EmojiSpan overlaps the range.
                    // Without one the method returns false and leaves the text as it is.
                    if (s != null && s.isNotEmpty()) {
                        // Each overlapping span pulls the bounds outward. Example: range 4..6 with
                        // a span at 3..5 becomes 3..6, so no emoji is cut in half.
                        for (span in s) {
                            // Widen the range to cover the span
                            val spanStart: Int = editable.getSpanStart(span)
                            val spanEnd: Int = editable.getSpanEnd(span)
                            if (beforeText > spanStart) {
                                beforeText = spanStart
                            }
                            if (afterText < spanEnd) {
                                afterText = spanEnd
                            }
                        }
                        // Keeps the widened range inside the text before deleting.
                        if (beforeText < 0) {
                            beforeText = 0
                        }
                        if (afterText > editable.length) {
                            afterText = editable.length
                        }
                        // The deletion runs on the Editable itself, but it is wrapped in a batch
                        // edit on the connection so the editor reports it as one change.
                        connection.beginBatchEdit()
                        editable.delete(beforeText, afterText)
                        connection.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        suspend fun collectOnce(
            helpers: AppHelpers,
            flow: SharedFlow<*>,
            callback: (Any?) -> Unit
        ) {
            flow.collect { callback(it) }
        }

        @JvmStatic
        fun makeSnackbar(view: CoordinatorLayout, config: SnackBarConfig): CustomSnackbar {

            // Returns the nearest CoordinatorLayout, or the window content FrameLayout, walking
            // upward. Otherwise it returns the last other FrameLayout passed. Because the argument
            // here is already a CoordinatorLayout, the first check matches and the view itself is
            // used.
            fun findSuitableParent(view: View?): ViewGroup? {
                var viewCurrent: View? = view
                var fallback: ViewGroup? = null
                // Walk up the view hierarchy looking for a CoordinatorLayout or the content view.
                do {
                    if (viewCurrent is CoordinatorLayout) {
                        // We've found a CoordinatorLayout, use it
                        return viewCurrent as ViewGroup
                    } else if (viewCurrent is FrameLayout) {
                        if (viewCurrent.id == android.R.id.content) {
                            // If we've hit the decor content view, then we didn't find a
                            // CoL in the hierarchy, so use it.
                            return viewCurrent as ViewGroup
                        } else {
                            // It's not the content view but we'll use it as our fallback
                            fallback = viewCurrent as ViewGroup
                        }
                    }

                    // At the top the parent is not a View, so the walk ends.
                    viewCurrent = if (viewCurrent?.parent is View) viewCurrent?.parent as View else null
                } while (viewCurrent != null)

                // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
                return fallback
            }

            val targetParent = findSuitableParent(view)
                ?: throw java.lang.IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            // inflate custom layout
            val layoutView = LayoutInflater.from(view.context).inflate(R.layout.layout_snackbar, targetParent, false)

            // modify gravity
            val gravity = when (config.gravity) {
                SnackbarPosition.TOP -> Gravity.TOP
                SnackbarPosition.BOTTOM -> Gravity.BOTTOM
            }

            // The params type follows the parent. A CoordinatorLayout parent also gets insetEdge,
            // so sibling views that dodge that edge move out of the snackbar's way.
            when (layoutView.layoutParams) {
                is FrameLayout.LayoutParams -> {
                    (layoutView.layoutParams as FrameLayout.LayoutParams).gravity = gravity
                }

                is CoordinatorLayout.LayoutParams -> {
                    (layoutView.layoutParams as CoordinatorLayout.LayoutParams).gravity = gravity
                    (layoutView.layoutParams as CoordinatorLayout.LayoutParams).insetEdge = gravity
                }

                else -> {
                    // Only FrameLayout and CoordinatorLayout params are supported. Any other parent type fails
                    // here instead of showing a misplaced snackbar.
                    throw IllegalArgumentException("Parent is supposed to be either FrameLayout or CoordinatorLayout")
                }
            }

            val snackbar = CustomSnackbar(targetParent, targetParent.context)

            snackbar.apply {
                // The config and layout are applied before the message, icon and action below are
                // set on the snackbar.
                applyConfig(config)
                applyLayout(layoutView)

                config.apply {
                    message.let { snackbar.setMessage(it) }
                    snackbar.layoutView?.setOnTouchListener(SwipeDismissTouchListener(snackbar))
                    iconResource?.let { snackbar.setIcon(it.toInt()) }
                    val text = actionText
                    val callback = actionCallback
                    // An action is only added when both its text and its callback are present;
                    // either one alone is ignored.
                    if (text != null && callback != null) snackbar.setAction(text, callback)
                }
            }
            return snackbar
        }

        @JvmStatic
        fun collectInLifecycle(
            viewLifecycleOwner: LifecycleOwner,
            list: List<*>,
            callback: (Any?) -> Unit
        ) {
            // repeatOnLifecycle starts the collectors when the owner reaches STARTED and cancels
            // them when it falls below it. Each return to STARTED collects every flow again from
            // the start. Every list element must be a Flow, or the cast throws.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    for (flow in list) {
                        // Each flow gets its own child coroutine, because collect on a SharedFlow
                        // never returns and would block the flows after it. A queue state hands on
                        // its first event, if it has one.
                        launch { (flow as Flow<*>).collect { if (it is HeadphonesEventState) it.events.firstOrNull()?.let(callback) else callback(it) } }
                    }
                }
            }
        }

        /** Same as the list form, for one flow. */
        @JvmStatic
        fun collectInLifecycle(
            viewLifecycleOwner: LifecycleOwner,
            flow: Flow<*>,
            callback: (Any?) -> Unit
        ) = collectInLifecycle(viewLifecycleOwner, listOf(flow), callback)

        /**
         * Reads a target Activity class from the intent extras and routes to LandingActivity when
         * permissions are satisfied, or to that target otherwise. After timeout milliseconds on
         * the main thread it starts the chosen screen, if any, and finishes this activity in every
         * case. Example: permissionsSatisfied false with target X opens X.
         */
        @JvmStatic
        fun navigateAfterDelay(
            activity: Activity,
            timeout: Long,
            permissionsSatisfied: Boolean
        ) {
            var targetClass: Class<*>? = null

            activity.intent.extras?.let { extras ->
                val serializedTarget: Class<*>? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 the typed getSerializable is used. Older versions read the
                        // value untyped and keep it only if it is a Class.
                        extras.getSerializable("arg_permission_target_activity", Class::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        val foo = extras.getSerializable("arg_permission_target_activity")
                        if (foo is Class<*>)
                            foo
                        else null
                    }
                // With no target in the extras nothing is started, whatever permissionsSatisfied
                // says; the activity still finishes.
                if (serializedTarget != null) {
                    targetClass =
                        if (permissionsSatisfied) LandingActivity::class.java
                        else serializedTarget

                    Log.d("PermissionsRouter", "Will navigate to: $targetClass")
                }
            }

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                targetClass?.let { activity.startActivity(Intent(activity, it)) }
                activity.finish()
            }, timeout)
        }

        /**
         * Opens the permissions screen when Bluetooth access is missing; returns whether it is available.
         */
        @JvmStatic
        fun checkBluetoothPermission(activity: FragmentActivity): Boolean {
            // Returns true only when the app may use Bluetooth. Otherwise it opens the matching
            // permissions screen and returns false.
            val sdk = Build.VERSION.SDK_INT
            // On API 31 and up this opens the permissions screen when Bluetooth access is not
            // granted or Bluetooth is off. Below API 31 the grant is never consulted, and only a
            // disabled Bluetooth opens the screen.
            if ((sdk >= Build.VERSION_CODES.S || !BluetoothConnectionManager.getInstance().isBluetoothEnabled)
                && ((sdk >= Build.VERSION_CODES.S
                        && activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED)
                        || !BluetoothConnectionManager.getInstance().isBluetoothEnabled)
            ) {
                // API 31 and up open PermissionsActivity; older versions open
                // PermissionsLegacyActivity.
                activity.startActivity(
                    Intent(
                        activity,
                        if (sdk >= Build.VERSION_CODES.S) PermissionsActivity::class.java
                        else PermissionsLegacyActivity::class.java
                    )
                )
                return false
            }
            return true
        }

        @JvmStatic
        fun bindProfileGraph(
            binding: ScreenStatesBinding,
            profile: ProfileListObject
        ) {
            // Fills the screen from a profile: the title shows the creation time, and the chart
            // receives both ears' values, the frequencies, the active flag and one x value per
            // frequency.
            val profileData = profile.profileData

            val profileTimestamp = profileData.createdTimestamp

            binding.rootView.apply {
                // The timestamp is formatted with the root view's context, so the result follows
                // that context's locale and settings.
                DateFormats.formatTimestamp(profileTimestamp, context).also {
                    binding.titleText.text = it
                }
            }

            // middleView must be a Chart, or this cast throws ClassCastException.
            val chart = binding.middleView as Chart
            val left = profileData.profileGraph.left
            val right = profileData.profileGraph.right
            val frequencies = profileData.profileGraph.frequencies

            chart.apply {
                leftEarValues = left
                rightEarValues = right
                this.frequencies = frequencies
                active = profile.isActive

                // Horizontal position of each point: log2 of its frequency, offset by the chart's minimum.
                frequencies?.forEach { frequency ->
                    val x = log2(frequency.toFloat()) - logMinFrequency
                    xValues.add(x)
                }

                // Requests a redraw so the chart shows the values just set.
                invalidate()
            }
        }
    }
}
