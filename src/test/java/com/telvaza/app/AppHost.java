/*
 * run prepares the Bluetooth host and, for a returning user, grants permissions and writes the
 * saved-device file. It then walks up to six activities in turn. Each activity gets looper time in
 * 100 ms steps until it asks for another activity, is captured with show, and the requested
 * activity is then built from the recorded intent. drainLink runs between steps, so any new socket
 * gets a reader as soon as it appears.
 */
package com.telvaza.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

import app.bluetooth.BluetoothConnectionManager;

/**
 * The app's host for the start command (README): Android's part only. It launches StartActivity as
 * the launcher does, lets time pass, starts each activity the app asks for, and for every screen
 * shown writes a PNG (target/screens/) and prints the screen's texts. Not a test: surefire runs it
 * only when asked by name (-Dtest=AppHost). With -Dhost.returningUser=true the user has been here
 * before: the Bluetooth permissions are granted and the stand-in headphones were saved by an
 * earlier run. The headphones read what the app writes to them, as a real device does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /**
     * Resets the process-wide singletons after the run.
     */
    @org.junit.Rule
    public final AppReset reset = new AppReset();

    @Test
    public void run() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        // Bluetooth is configured before any activity exists, so the first screen already sees an
        // enabled adapter and a bonded device.
        HostDevice.setUp();
        if (Boolean.getBoolean("host.returningUser")) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
            // Uses the same identifier, name and bredrServiceUuid JSON that StartTest writes to
            // send the splash screen to the landing screen.
            try (FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "prevDevice.txt"))) {
                out.write("{\"identifier\":\"" + HostDevice.ADDRESS + "\",\"name\":\"Stand-in headphones\","
                        + "\"bredrServiceUuid\":\"" + HostDevice.SERVICE_UUID + "\"}");
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        // Stops after six screens, or as soon as a screen asks for no further activity.
        for (int screen = 1; screen <= 6 && controller != null; screen++) {
            Activity activity = controller.get();
            Intent next = null;
            // Each round advances the looper clock by 100 ms and also sleeps 100 ms of real time,
            // because idleFor moves only the looper and other threads need real time to run. A
            // screen gets at most 100 rounds.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                drainLink();
                Thread.sleep(100);
                // getNextStartedActivity consumes the request, so each intent is seen once.
                next = shadowOf(activity).getNextStartedActivity();
            }
            // Files are named by screen number and class, for example 1-StartActivity.png.
            show(activity, new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"));
            // The next activity is built with the recorded intent itself, so its extras arrive.
            // asSubclass throws if the named class is not an Activity.
            controller = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        }
    }

    /**
     * The last socket handed to HostDevice.drain, so each socket gets exactly one reader thread.
     */
    private Object drainedSocket;

    /** The headphones' side of the link: takes what the app writes off the socket. */
    private void drainLink() {
        BluetoothConnectionManager manager = BluetoothConnectionManager.instance;
        if (manager == null || manager.connection == null || manager.connection.socket == null
                || manager.connection.socket == drainedSocket) {
            return;
        }
        drainedSocket = manager.connection.socket;
        HostDevice.drain(manager.connection.socket);
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, which a decor view that has not been
        // laid out can report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " -> " + png.getPath() + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped along with all its children, so text inside hidden
        // or GONE subtrees is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so only views showing something are listed, each on its own
        // indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
