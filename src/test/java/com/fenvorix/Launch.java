/*
 * Launches the app from the manifest's launcher intent and screenshots each screen. The intro
 * activity is captured first. The looper is then run for INTRO_TIME so the intro's delayed start
 * fires, and the activity it asked for is built and captured next. open and shot are static so
 * that each screen goes through the same build and capture steps.
 */
package com.fenvorix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, from the manifest's launcher intent, on Robolectric as the
 * host, and saves a screenshot of each screen under target/: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity intro = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shot(intro, "intro");
        shadowOf(Looper.getMainLooper()).idleFor(GlobalVar.INTRO_TIME, TimeUnit.MILLISECONDS);
        // Robolectric only records the started intent, so open must build the next activity itself
        // from it.
        shot(open(shadowOf(intro).getNextStartedActivity()), "main");
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Drains posted work, such as banner load callbacks, so the screenshot shows the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void shot(Activity activity, String name) throws IOException {
        DisplayMetrics size = activity.getResources().getDisplayMetrics();
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs at the display size force the decor view to fill the whole screen before
        // it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, size.widthPixels, size.heightPixels);
        // Under NATIVE graphics mode, drawing into this bitmap produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target/ is missing, FileOutputStream
        // throws.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of " + activity.getClass().getSimpleName() + ": " + file.getAbsolutePath());
    }
}
