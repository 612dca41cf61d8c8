package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import app.ui.handlers.InitializationException;

import com.freshnrebel.apps.personalsound.R;


import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Discovers the {@link ComponentInitializer} components listed in a metadata bundle and
 * initializes them, together with their dependencies, once per application.
 */
public final class AppInitializer {

  /**
   * The application {@link Context}
   */
  public final Context appContext;

  /**
   * Classes from the metadata that implement ComponentInitializer; being a set, a class listed
   * twice is kept once.
   */
  public final HashSet discoveredClasses;

  /**
   * Maps each initialized component class to the object its create returned; a class present here
   * is never created again.
   */
  public final HashMap initializedComponents;

  public AppInitializer(Context context) {
    // Holds the application context rather than the caller's, so the singleton does not keep an
    // activity alive.
    appContext = context.getApplicationContext();
    discoveredClasses = new HashSet<>();
    initializedComponents = new HashMap<>();
  }

  /**
   * Volatile so the double-checked lock in getInstance never hands out a partly built instance.
   */
  public static volatile AppInitializer instance;

  public static final Object lock = new Object();

  /**
   * Returns an instance of {@link AppInitializer}
   *
   * @param context The application {@code context}.
   * @return An instance of {@link AppInitializer}
   */
  public static AppInitializer getInstance(Context context) {
    if (instance == null) {
      synchronized (lock) {
        // Checked again under the lock because another thread may have created the instance
        // between the first check and entering the block.
        if (instance == null) {
          instance = new AppInitializer(context);
        }
      }
    }
    return instance;
  }

  /**
   * Runs all the {@link ComponentInitializer}s whose metadata value is the startup key.
   * */
  public final void discoverInitializers(Bundle metadata) {
    String startupKey = appContext.getString(R.string.androidx_startup);
    try {
      if (metadata != null) {
        // Passed down as the in-progress set for the whole run, so a cycle reached from any
        // discovered component is caught.
        HashSet keys = new HashSet();
        for (Iterator iterator = metadata.keySet().iterator(); iterator.hasNext(); ) {
          String key = (String) iterator.next();
          String value = metadata.getString(key, null);
          // Only entries whose string value equals the startup key are loaded; a key naming a
          // class that cannot be found aborts discovery with InitializationException.
          if (startupKey.equals(value)) {
            Class clazz = Class.forName(key);
            if (ComponentInitializer.class.isAssignableFrom(clazz)) {
              discoveredClasses.add(clazz);
            }
          }
        }

        for (Iterator iterator = discoveredClasses.iterator(); iterator.hasNext(); ) {
          Class type = (Class) iterator.next();
          initializeComponent(type, keys);
        }
      }
    }
    catch (ClassNotFoundException exception) {
      throw new InitializationException(exception);
    }
  }

  /**
   * Initializes a {@link ComponentInitializer} respecting it's
   * dependencies by recursively initializing the dependencies.
   *
   * @param component The component to initialize
   * @param initializing Components currently being initialized.
   * */
  public final Object initializeComponent(Class component, HashSet initializing) {
    boolean isEnabled = androidx.tracing.Trace.isEnabled();
    try {
      if (isEnabled) {
        Trace.beginSection(component.getSimpleName());
      }
      // A component already in progress means its dependency chain leads back to itself.
      if (initializing.contains(component)) {
        String message = String.format("Cannot initialize %s. Cycle detected.", new Object[]{ component.getName() });
        throw new IllegalStateException(message);
      }
      Object result = (Object) null;
      if (!initializedComponents.containsKey(component)) {
        initializing.add(component);
        try {
          ComponentInitializer initializer = (ComponentInitializer) component.getDeclaredConstructor().newInstance();
          List dependencies = initializer.dependencies();
          if (!dependencies.isEmpty()) {
            Iterator iterator = dependencies.iterator();
            while (iterator.hasNext()) {
              Class clazz = (Class) iterator.next();
              // Dependencies are created before this component's create runs, so create can rely
              // on them; ones already done are skipped.
              if (!initializedComponents.containsKey(clazz)) {
                initializeComponent(clazz, initializing);
              }
            }
          }
          result = initializer.create(appContext);
          // Removed and cached only after create succeeds; on failure nothing is cached for this
          // component.
          initializing.remove(component);
          initializedComponents.put(component, result);
        }
        catch (Throwable throwable) {
          // Any failure, including a cycle error thrown by a nested call, reaches the caller
          // wrapped in InitializationException.
          throw new InitializationException(throwable);
        }
      }
      else {
        result = (Object) initializedComponents.get(component);
      }
      return result;
    }
    finally {
      Trace.endSection();
    }
  }
}
