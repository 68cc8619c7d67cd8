/*
 * A Robolectric test that boots the app from its launcher entry and records where the splash sends
 * it. It resolves the launcher activity through the package manager and runs it until it starts
 * another activity. It then builds that activity and prints its class and visible texts. Native
 * graphics mode makes draw render real pixels, which are saved as a PNG, and the backend is
 * stopped in finally even when a step fails.
 */
package com.bravador.alothaimuser;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.BackendServer;

/**
 * Starts the app as a phone does: the backend stand-in in-process, then the activity that the
 * manifest's launcher intent resolves to, until the splash routes. Prints the screen reached and
 * saves its picture to target/app-start.png. Run it with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Also sets the system properties that point the app's API, store and invoice URLs at the
        // local server, so it has to run before any activity starts.
        BackendServer backend = Phone.startBackend();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
            // The first resolved activity is taken as the entry point.
            Class<? extends Activity> first = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            // setup drives the activity through create, start and resume and makes it visible, as
            // a launch does.
            Activity splash = Robolectric.buildActivity(first, launcher).setup().get();

            Intent routed = Phone.waitForStart(splash);
            Class<? extends Activity> reached = Class.forName(routed.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(reached, routed).setup().get();
            Phone.waitFor(() -> true);

            View root = screen.getWindow().getDecorView();
            System.out.println("Screen reached: " + reached.getName());
            System.out.println("Texts shown: " + Phone.texts(root));
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File file = new File("target/app-start.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file.getAbsolutePath());
            assertTrue(file.length() > 0);
        } finally {
            backend.stop();
        }
    }
}
