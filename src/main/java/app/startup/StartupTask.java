/*
 * A Runnable that, whatever its kind, starts a new thread to write the install profile, so run
 * returns at once.
 */
package app.startup;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/** Writes the app's install profile on a background thread (kind 0). */
public final class StartupTask implements Runnable {
    public final Context context;
    public final int kind;

    public StartupTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
