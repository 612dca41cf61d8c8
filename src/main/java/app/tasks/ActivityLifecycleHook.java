/*
 * Reacts to lifecycle events of a HostController, doing one job picked by kind. On stop it cancels
 * pending input on the decor view, and on destroy it drops the context, the retained ViewModel
 * store and the draw callbacks. Kind 2 restores or creates the retained store, and any other kind
 * wires back navigation on create. Kind 2 unregisters itself after its first call.
 */
package app.tasks;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import app.util.Assertions;

public final class ActivityLifecycleHook implements LifecycleEventObserver {
    public final HostController activity;
    /**
     * Selects the branch in onStateChanged; values other than 0, 1 and 2 all take the default
     * branch.
     */
    public final int kind;

    public ActivityLifecycleHook(HostController activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
	public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    View view = null;
                    // peekDecorView returns null if the decor view has not been created yet, so a
                    // stop before any content exists is skipped.
                    if (window != null) {
                        view = window.peekDecorView();
                    }
                    if (view != null) {
                        view.cancelPendingInputEvents();
                    }
                }
                break;
            case 1:
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activity.contextHelper.context = null;
                    // During a configuration change the store is kept so its ViewModels survive
                    // into the recreated activity.
                    if (!activity.isChangingConfigurations()) {
                        activity.retainedViewModelStore().clear();
                    }
                    DrawCallbackRunner drawRunner = activity.drawCallbackRunner;
                    Activity hostActivity = drawRunner.activity;
                    hostActivity.getWindow().getDecorView().removeCallbacks(drawRunner);
                    hostActivity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawRunner);
                }
                break;
            case 2:
                // Runs on whatever event arrives first, reusing the store passed through the last
                // non-configuration instance and creating a new one only when none came across.
                if (activity.retainedStore == null) {
                    NonConfigState state = (NonConfigState) activity.getLastNonConfigurationInstance();
                    if (state != null) {
                        activity.retainedStore = state.store;
                    }
                    if (activity.retainedStore == null) {
                        activity.retainedStore = new ViewModelStore();
                    }
                }
                activity.lifecycleRegistry.removeObserver(this);
                break;
            default:
                if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BackInvokedHelper backInvokedHelper = activity.backInvokedHelper;
                    OnBackInvokedDispatcher onBackInvokedDispatcher = ((HostController) owner).getOnBackInvokedDispatcher();
                    backInvokedHelper.getClass();
                    Assertions.requireParam("invoker", onBackInvokedDispatcher);
                    backInvokedHelper.invoker = onBackInvokedDispatcher;
                    backInvokedHelper.updateCallback(backInvokedHelper.callbackEnabled);
                }
                break;
        }
    }
}
