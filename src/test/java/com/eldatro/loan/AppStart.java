/*
 * Starts the app once so a person can see it. It checks only that a non-empty screenshot file was
 * written and makes no assertion about the content. At xhdpi one dp is two pixels, so the 360 by
 * 640 dp screen set in @Config is 720 by 1280 pixels. AppTestCase starts the backend first and
 * resets the statics afterwards.
 */
package com.eldatro.loan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertTrue;

/**
 * The start command: the backend stand-in starts, Robolectric creates the manifest's application and
 * launcher activity, the visible texts are printed and a screenshot is written to target/screenshot.png
 * (or the file named by -Dscreenshot).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestCase {

    @Test
    public void start() throws IOException {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", backend: " + TestSupport.backend().baseUrl());
        // setup takes the activity through create, start, postCreate, resume and visible, so the
        // decor view is attached and laid out before it is drawn below.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // lets the home tab's first requests answer
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // This is never true, so waitFor always runs to its timeout: 51 looper idles at
                // waited 0, 20, and so on up to 1000, then it returns false, and that result is
                // ignored.
                return false;
            }
        }, 1000);

        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen " + activity.getClass().getName() + ":");
        printTexts(decor);

        // The bitmap takes the laid-out size of the decor view; createBitmap throws for a zero
        // width or height, so it depends on setup having laid out the window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screenshot", "target/screenshot.png"));
        // Creates the parent folders, so a new target directory or a -Dscreenshot path in a new
        // folder can be written.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality of 100 has no effect; the finally block closes the
            // stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        assertTrue(file.length() > 0);
    }

    private static void printTexts(View view) {
        // isShown also needs every ancestor to be visible, so a hidden subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        // only texts inside the screen (not a pull-to-refresh header above it)
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Goes depth-first in child order, so texts print in the order of the view tree, not
        // always from top to bottom on screen.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
