/*
 * One callback class covers eleven behaviours, and its integer kind picks which one runs. Each
 * kind fixes the types it expects for both the argument and the captured target, and a mismatch
 * fails with a ClassCastException. Kinds 4, 6 and 7 pass their Boolean on to handleResult.
 * Side-effect branches return Unit, and the others return a Boolean, an observer, a string or a
 * throwable.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import app.card.CustomSnackbar
import kotlinx.coroutines.sync.Semaphore
import app.landing.LandingEvent
import app.navigation.NavigationEntry
import app.navigation.NavigationState
import app.navigator.EntryNavigator
import app.navigator.EntryObserver
import app.ui.graphics.AppHelpers
import app.ui.resources.resolveText
import app.ui.text.PlainText
import com.telvaza.app.features.calibration.CalibrationFragment
import com.telvaza.app.features.calibration.HearingCalibrationActivity
import com.telvaza.app.features.calibration.SaveProfileFragment
import com.telvaza.app.features.landing.LandingActivity
import com.telvaza.app.features.permissions.PermissionsActivity
import com.telvaza.app.features.permissions.PermissionsLegacyActivity
import kotlin.jvm.internal.Lambda

/** Shared single-argument callback; [kind] selects the behaviour and [target] is the captured value. */
class DispatchFunction(val kind: Int, val target: Any?) : Lambda<Any?>(1),
  Function1<Any?, Any?> {
  /**
   * A null value throws through the !! operator. Kind 4 acts only on true, while kinds 6 and 7
   * pass the value on either way.
   */
  fun handleResult(v: Boolean?) {
    when (kind) {
      4 -> {
        if (v!!) {
          val fragment = target as SaveProfileFragment
          val activity = fragment.activity as HearingCalibrationActivity
          // The landing screen is started before finishing only when this activity is the task
          // root.
          if (activity.isTaskRoot) {
            activity.startActivity(Intent(activity, LandingActivity::class.java))
          }
          activity.finish()
        }
      }

      6 -> {
        val activity = target as PermissionsActivity
        activity.updateBtButton(v!!)
      }

      else -> {
        val activity = target as PermissionsLegacyActivity
        activity.onPermissionResult(v!!)
      }
    }
  }

  override fun invoke(v: Any?): Any? {
    val unit = Unit
    when (kind) {
      // Returns true when the entry's view has a transition name that is in the target collection.
      // A view with no name gives null, which matches only if the collection holds null.
      0 -> {
        val entry = v as Map.Entry<*, *>
        val names = target as Collection<*>
        val view = entry.value as View
        return names.contains(ViewCompat.getTransitionName(view))
      }

      // Returns true only when the key is missing from every group's keys, the state's own keys
      // and extraKeys. For example, a key found in any one group gives false.
      1 -> {
        val key = v as String
        val state = target as NavigationState
        val keys = state.keys
        val groupedKeys = ArrayList<Any?>()
        for (group in (state.keyGroups.value as Map<*, *>).values) {
          groupedKeys.addAll((group as NavigationState.Entry).keys)
        }
        val combinedKeys = groupedKeys + keys
        return !(state.extraKeys() + combinedKeys).contains(key)
      }

      2 -> {
        val entry = v as NavigationEntry
        val navigator = target as EntryNavigator
        return EntryObserver(navigator, entry)
      }

      // A null value throws when it is unwrapped for setProgress.
      3 -> {
        val num = v as Int?
        val receiver = target as CalibrationFragment
        receiver.calibrationBinding.progressBar.setProgress(num!!)
        return unit
      }

      4 -> {
        this.handleResult(v as Boolean?)
        return unit
      }

      5 -> {
        // Only SHOW_STATUS does anything: it shows a snackbar with the view model's status
        // message. Other events and null are ignored.
        when (v as LandingEvent?) {
          LandingEvent.SHOW_STATUS -> {
            val activity = target as LandingActivity
            val coordinator = activity.binding.activityLandingCoordinator
            val text = PlainText(activity.getViewModel().status.message.toString())
            CustomSnackbar.show(
              AppHelpers.makeSnackbar(coordinator, resolveText(text, activity.resources))
            )
          }

          else -> {}
        }
        return unit
      }

      6 -> {
        this.handleResult(v as Boolean?)
        return unit
      }

      7 -> {
        this.handleResult(v as Boolean?)
        return unit
      }

      8 -> {
        // Prints the collection itself as a fixed label, so a collection that contains itself does
        // not recurse in toString.
        val isSelfRef = v === (target as AbstractCollection<*>)
        return if (isSelfRef) "(this Collection)" else v.toString()
      }

      9 -> {
        val error = v as Throwable
        @Suppress("UNCHECKED_CAST")
        val factory = target as Function1<Throwable, Any?>
        // Keep the copy only if it carries the original message
        return runCatching {
          val copy = factory(error) as Throwable
          if (error.message != copy.message && copy.message != error.toString()) null else copy
        }.getOrNull()
      }

      else -> {
        // This cast throws before the release when the argument is not a Throwable. Otherwise one
        // permit goes back to the target semaphore.
        v as Throwable
        (target as Semaphore).release()
        return unit
      }
    }
  }
}
