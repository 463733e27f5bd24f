/*
 * Follows the path a user takes at launch. The splash is built from the manifest's launcher
 * intent, four seconds pass, and the screen the splash asked for is built from that recorded
 * intent and printed.
 */
package com.calvilin.spidermanroleamong22;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command (mvn test -Dtest=Start): Robolectric hosts the app, launches the
 * launcher activity that the manifest declares, lets the splash time pass, and prints which
 * screen opened and the texts that it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage names the manifest's launcher activity as the intent's
        // component.
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Robolectric only records startActivity, so the next screen has to be built here from the
        // recorded intent.
        Activity screen = launch(shadowOf(splash).getNextStartedActivity());
        // Four more seconds let delayed views such as the paywall's close button appear before
        // printing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        print(screen.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Opened " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(View view) {
        // isShown skips texts under hidden or gone parents, and buttons print too because they are
        // TextViews.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
