/*
 * Supplies the headphone images and the battery icon and text for the headphones screen, all from
 * app resources. Device and model images both resolve to one shared drawable, whatever the
 * arguments. The battery level picks one of three icons by threshold, and its text is formatted
 * through a string resource.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import app.bluetooth.SavedAudioDevice;
import app.images.ImageVariant;

import com.freshnrebel.apps.personalsound.R;

/**
 * Images and battery texts of the headphones screen.
 */
public final class HeadphonesFragmentKt {
    private HeadphonesFragmentKt() {
    }

    /** The image of a saved device; every supported model shares the model 0 image. */
    public static Drawable deviceDrawable(SavedAudioDevice device, Resources resources, ImageVariant variant) {
        return modelDrawable(0, resources, variant);
    }

    public static Drawable modelDrawable(int modelId, Resources resources, ImageVariant variant) {
        return ResourcesCompat.getDrawable(resources, R.drawable.img_headphones_model_0, null);
    }

    /** Drawable resource for a battery level in percent: low up to 20, half up to 60, else full. */
    public static int batteryIcon(Resources resources, int level) {
        // Both bounds are inclusive: 20 gives low, 21 and 60 give half, 61 gives full. Negative
        // levels also fall into low.
        if (level <= 20) {
            return R.drawable.ic_battery_low;
        }
        return level <= 60 ? R.drawable.ic_battery_half : R.drawable.ic_battery_full;
    }

    public static String batteryText(Resources resources, int level) {
        // The level is the string resource's format argument, so the resource decides how the
        // percent is written.
        return resources.getString(R.string.headphones_battery_level, level);
    }
}
