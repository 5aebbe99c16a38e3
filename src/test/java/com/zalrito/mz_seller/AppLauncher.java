package com.zalrito.mz_seller;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its host: the backend stand-in on this machine, then the
 * manifest's MAIN/LAUNCHER activity, following the screen it opens; prints the text on that
 * screen and draws it to target/screen.png. Surefire's default includes skip this class; start the
 * app with:  mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Host.server();
        Host.deviceRetrofit();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        Host.settle();
        for (Activity next = Host.follow(activity); next != null; next = Host.follow(next)) {
            activity = next;
        }
        View root = activity.getWindow().getDecorView();
        System.out.print("Started " + launch.getComponent().flattenToShortString() + ", now on "
                + activity.getClass().getSimpleName() + ":\n" + Host.screenText(root));
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen " + root.getWidth() + "x" + root.getHeight() + " drawn to target/screen.png");
    }
}
