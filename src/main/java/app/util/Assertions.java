/*
 * Static helpers the Java code calls: aliases of Kotlin's null checks and lateinit failure,
 * coroutine launch and context joining, closing a resource after use, permission checks for
 * Bluetooth use, and profile name and age checks that set a TextInputLayout's error. Each alias
 * forwards to one target, swapping the arguments into that target's order, so aliases of one check
 * behave alike. The private constructor keeps the class static-only.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.freshnrebel.apps.personalsound.R;
import com.google.android.material.textfield.TextInputLayout;

import java.io.Closeable;
import java.io.IOException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The checks and small helpers the app's Java code calls, each taking (name, value) where a name
 * is given. The null checks forward to kotlin.jvm.internal.Intrinsics.
 */
public final class Assertions {

    private Assertions() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        // Intrinsics takes the value first, so the order is swapped here. A null value throws with
        // the parameter name in the message, and every alias down to checkNotNull(name, value)
        // behaves the same.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireParam(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        // Checks a value returned by an expression; a null throws with the expression text in the
        // message, and the aliases below match it.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        // No name is given, so a null throws without saying what was null.
        Intrinsics.checkNotNull(value);
    }

    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: two nulls are equal, null against non-null is not, and otherwise
        // first.equals(second) decides.
        return Intrinsics.areEqual(first, second);
    }

    public static boolean sameValue(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // Always throws for a lateinit property read before it was set; the aliases below, fail
        // included, do the same with the given property name.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void failUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void lateinitError(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void fail(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The context made of both elements (CoroutineContext.plus). */
    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        // Elements of second replace elements of first that have the same key, so when both carry
        // a dispatcher the result uses second's.
        return first.plus(second);
    }

    /** Starts the block in the scope; mask bit 1 means the scope's own context, bit 2 the default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
                             Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block,
                             int mask) {
        // Bit 1 of mask, or a null context, means the scope's own context alone: mask 1 or 3
        // ignores the given context, while mask 0 or 2 passes it on. The start mode is DEFAULT
        // whatever the mask.
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }

    public static int resolveColor(Context context, int colorRes) {
        // An unknown colour id throws Resources.NotFoundException.
        return ContextCompat.getColor(context, colorRes);
    }

    /** Closes the resource after a use block; a close failure is kept beside the block's own. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            // With no earlier failure, a close error propagates to the caller.
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            // With an earlier failure, a close error is attached to cause instead of thrown, so
            // the block's own failure stays the one reported; cause itself is not thrown here.
            cause.addSuppressed(closeError);
        }
    }

    // --- permission helpers (permission screens) ---

    /** Nearby devices (BLUETOOTH_SCAN and BLUETOOTH_CONNECT), the permissions of Android 12+. */
    public static boolean hasBluetoothPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    /** What this Android needs to use the headphones: nearby devices from 12 (API 31), before it location. */
    public static boolean hasPermissions(Context context) {
        // From API 31 only the two nearby-device permissions count; location is not checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return hasBluetoothPermissions(context);
        }
        // Before API 31 either location grant is enough, fine or coarse.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasRequiredPermissions(Context context) {
        return hasPermissions(context);
    }

    // --- profile field validation (profiles, save profile) ---

    public static final int MIN_AGE = 1;
    public static final int MAX_AGE = 120;

    /** Shows the layout's error when its name is blank and clears it otherwise; true when valid. */
    public static boolean validateName(TextInputLayout layout) {
        // The text is trimmed first, so a name of only spaces is blank and invalid; a valid name
        // clears the error with null.
        boolean valid = !fieldText(layout).trim().isEmpty();
        layout.setError(valid ? null : layout.getResources().getString(R.string.profile_name_error_empty));
        return valid;
    }

    /** Shows the layout's error unless it holds a whole age from MIN_AGE to MAX_AGE; true when valid. */
    public static boolean validateAge(TextInputLayout layout) {
        boolean valid;
        try {
            // The text is not trimmed: " 30", an empty field and numbers beyond int range all fail
            // to parse and count as invalid. "0" and "121" parse but fall outside 1 to 120.
            int age = Integer.parseInt(fieldText(layout));
            valid = age >= MIN_AGE && age <= MAX_AGE;
        } catch (NumberFormatException e) {
            valid = false;
        }
        // The bounds are passed as format arguments, so changing MIN_AGE or MAX_AGE also changes
        // the message.
        layout.setError(valid ? null : layout.getResources().getString(R.string.profile_age_error_invalid, MIN_AGE, MAX_AGE));
        return valid;
    }

    public static boolean isNameValid(TextInputLayout layout) {
        return validateName(layout);
    }

    public static boolean isAgeValid(TextInputLayout layout) {
        return validateAge(layout);
    }

    public static boolean isValid(TextInputLayout layout) {
        // Runs only the name check; the age field is not read.
        return validateName(layout);
    }

    private static String fieldText(TextInputLayout layout) {
        // A layout with no edit text reads as an empty string, which fails both the name check and
        // the age check.
        return layout.getEditText() == null ? "" : String.valueOf(layout.getEditText().getText());
    }
}
