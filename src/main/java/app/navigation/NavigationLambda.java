/*
 * Supplies twenty shared single-argument function objects, each a static constant built with a
 * fixed index that invoke switches on to pick one small body. The bodies unwrap a Context, set
 * flags on navigation option builders, step between NavDestination nodes, find a view's parent or
 * its NavController tag, build Organisation or PlatformLink from JSON, test for null, or narrow to
 * a coroutine dispatcher type. Cases 0 and 1 go through unwrapContext, and cases 3, 4, 7 and 8 go
 * through resolveParent. An index outside 0 to 19 makes invoke return null.
 */
package app.navigation;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import about.Organisation;
import about.PlatformLink;

import com.freshnrebel.apps.personalsound.R;

import androidx.navigation.AnimBuilder;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

/**
 * Several single-argument lambdas merged into one class; {@link #caseIndex} selects the body that runs.
 */
public final class NavigationLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Each constant is built once in the static initializer, and its only state is the final
     * caseIndex, so one instance serves every caller.
     */
    public static final NavigationLambda BASE_CONTEXT;
    public static final NavigationLambda WRAPPER_BASE_CONTEXT;
    public static final NavigationLambda RESTORE_STATE_OPTIONS;
    public static final NavigationLambda GRAPH_STARTING_WITH;
    public static final NavigationLambda PARENT_GRAPH_STARTING_WITH;
    public static final NavigationLambda NO_ANIMATION;
    public static final NavigationLambda POP_UP_INCLUSIVE;
    public static final NavigationLambda PARENT_DESTINATION;
    public static final NavigationLambda START_DESTINATION;
    public static final NavigationLambda VIEW_PARENT;
    public static final NavigationLambda VIEW_NAV_CONTROLLER;
    public static final NavigationLambda SINGLE_TOP_OPTIONS;
    public static final NavigationLambda VIEW_MODEL_INITIALIZER;
    public static final NavigationLambda PAIR_SECOND_STRING;
    public static final NavigationLambda IGNORE_EQ_SETTINGS;
    public static final NavigationLambda ORGANISATION_PARSER;
    public static final NavigationLambda PLATFORM_LINK_PARSER;
    public static final NavigationLambda IS_NULL;
    public static final NavigationLambda AS_DISPATCHER;
    public static final NavigationLambda AS_EXECUTOR_DISPATCHER;

    /**
     * Set only by the constructor; invoke and resolveParent read it on every call to choose their
     * branch.
     */
    public final int caseIndex;

    /**
     * Unwraps just one level, so a wrapper around another wrapper yields the inner wrapper. A
     * plain Context or null fails the instanceof test and gives null.
     */
    public final Context unwrapContext(Context it) {
        if (it instanceof ContextWrapper) {
            return ((ContextWrapper) it).getBaseContext();
        }
        return null;
    }

    /** Steps from a destination to a related one; the kind of step depends on {@link #caseIndex}. */
    public final NavDestination resolveParent(NavDestination destination) {
        // Cases 3 and 4 return the parent only when its start destination is this destination,
        // and null otherwise, including when there is no parent.
        switch (this.caseIndex) {
            case 3:
            case 4: {
                NavGraph parent = destination.getParent();
                // Example: for a destination with id 5 whose parent has start id 5, the parent is
                // returned. If the parent's start id were 7, the result would be null.
                return (parent == null || parent.getStartDestinationId() != destination.getId()) ? null : parent;
            }
            case 7:
                return destination.getParent();
            // Reached by case 8: only a NavGraph steps to its start destination; any other
            // destination yields null.
            default:
                if (destination instanceof NavGraph) {
                    NavGraph graph = (NavGraph) destination;
                    return graph.findNode(graph.getStartDestinationId(), true);
                }
                return null;
        }
    }

    @Override
	public final Object invoke(Object obj) {
        // Each case casts obj to the type it expects, so an argument of another type throws
        // ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return this.unwrapContext((Context) obj);
            case 1:
                return this.unwrapContext((Context) obj);
            case 2:
                ((NavOptionsBuilder) obj).setRestoreState(true);
                return Unit.INSTANCE;
            case 3:
                return this.resolveParent((NavDestination) obj);
            case 4:
                return this.resolveParent((NavDestination) obj);
            case 5: {
                AnimBuilder anim = (AnimBuilder) obj;
                // Zero for both exit and enter means no animation resource for this transition.
                anim.setExit(0);
                anim.setEnter(0);
                return Unit.INSTANCE;
            }
            case 6:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            case 7:
                return this.resolveParent((NavDestination) obj);
            case 8:
                return this.resolveParent((NavDestination) obj);
            case 9: {
                ViewParent parent = ((View) obj).getParent();
                // A ViewParent that is not a View, such as the one above a root view, or a missing
                // parent, yields null.
                return parent instanceof View ? (View) parent : null;
            }
            case 10: {
                // The tag may hold a WeakReference or the NavController itself. A cleared reference or any
                // other tag value yields null.
                Object tag = ((View) obj).getTag(R.id.nav_controller_view_tag);
                NavController navController = tag instanceof WeakReference ? (NavController) ((WeakReference) tag).get() : tag instanceof NavController ? (NavController) tag : null;
                return navController;
            }
            case 11:
                ((NavOptionsBuilder) obj).setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 12:
                // Ignores its argument and creates a new InitializerViewModel on every call.
                return new InitializerViewModel();
            case 13:
                // A null second value passes through the cast. Any non-String value throws
                // ClassCastException.
                return (String) ((Pair) obj).getSecond();
            case 14:
                // Ignores its argument and has no effect beyond returning Unit.
                return Unit.INSTANCE;
            case 15: {
                JSONObject object = (JSONObject) obj;
                // optString does not throw when a key is missing, so any JSONObject yields an
                // Organisation, unlike case 16.
                return new Organisation(
                    object.optString("name"),
                    object.optString("organisationUrl")
                );
            }
            case 16: {
                try {
                JSONObject object = (JSONObject) obj;
                return new PlatformLink(
                    object.getString("platform"),
                    object.getString("url")
                );
                } catch (org.json.JSONException e) {
                    // getString throws JSONException when a key is missing or null. invoke cannot
                    // declare that checked exception, so it is rethrown unchecked with the
                    // original as its cause.
                    throw new IllegalArgumentException(e);
                }
            }
            case 17:
                // Returns a boxed Boolean that is true only for a null argument.
                return obj == null;
            case 18:
                // Returns the same object narrowed to CoroutineDispatcher, or null for any other
                // object, including null.
                return obj instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher) obj : null;
            case 19:
                // Same as case 18, but narrows to ExecutorCoroutineDispatcher, a subtype, so some
                // dispatchers that pass case 18 give null here.
                return obj instanceof kotlinx.coroutines.ExecutorCoroutineDispatcher ? (kotlinx.coroutines.ExecutorCoroutineDispatcher) obj : null;
            default:
                // Reached only for an index outside 0 to 19, and gives null instead of throwing.
                return null;
        }
    }

    public NavigationLambda(int caseIndex) {
        // Passes arity 1 to Lambda, matching the single argument that Function1.invoke takes.
        super(1);
        this.caseIndex = caseIndex;
    }

    static {
        // Each constant's index must match its case in invoke(); renumbering one silently changes
        // what that constant does.
        BASE_CONTEXT = new NavigationLambda(0);
        WRAPPER_BASE_CONTEXT = new NavigationLambda(1);
        RESTORE_STATE_OPTIONS = new NavigationLambda(2);
        GRAPH_STARTING_WITH = new NavigationLambda(3);
        PARENT_GRAPH_STARTING_WITH = new NavigationLambda(4);
        NO_ANIMATION = new NavigationLambda(5);
        POP_UP_INCLUSIVE = new NavigationLambda(6);
        PARENT_DESTINATION = new NavigationLambda(7);
        START_DESTINATION = new NavigationLambda(8);
        VIEW_PARENT = new NavigationLambda(9);
        VIEW_NAV_CONTROLLER = new NavigationLambda(10);
        SINGLE_TOP_OPTIONS = new NavigationLambda(11);
        VIEW_MODEL_INITIALIZER = new NavigationLambda(12);
        PAIR_SECOND_STRING = new NavigationLambda(13);
        IGNORE_EQ_SETTINGS = new NavigationLambda(14);
        ORGANISATION_PARSER = new NavigationLambda(15);
        PLATFORM_LINK_PARSER = new NavigationLambda(16);
        IS_NULL = new NavigationLambda(17);
        AS_DISPATCHER = new NavigationLambda(18);
        AS_EXECUTOR_DISPATCHER = new NavigationLambda(19);
    }
}
