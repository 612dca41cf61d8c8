package app.startup;

import androidx.startup.Initializer;

/**
 * A component AppInitializer starts: androidx.startup's Initializer.
 */
public interface ComponentInitializer<T> extends Initializer<T> {
}
