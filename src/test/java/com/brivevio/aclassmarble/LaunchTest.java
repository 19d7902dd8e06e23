/*
 * Starts LoginActivity from the package's launcher intent, checks that the intent names that
 * class, and dumps the visible text of the resulting window. The recursive print helper walks the
 * view tree depth first into one StringBuilder, which is both printed and searched for "Sign in";
 * TestSupport.setUp runs before the test.
 */
package com.brivevio.aclassmarble;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivevio.aclassmarble.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app as a device does, from the launcher intent of its package, and prints what the
 * screen shows (the README's start command runs this against a running stub server).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void launcherOpensSignInScreen() {
        // getLaunchIntentForPackage returns null when no launcher activity is declared, so a
        // missing entry shows up as a NullPointerException on the next line rather than as an
        // assertion failure.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brivevio.aclassmarble");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        StringBuilder screen = new StringBuilder();
        print(activity.getWindow().getDecorView(), screen);
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":\n" + screen);
        assertTrue(screen.toString().contains("Sign in"));
    }

    private static void print(View view, StringBuilder screen) {
        // A view that is not VISIBLE ends the walk for its whole subtree, since its children are
        // never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An EditText with empty text falls back to its hint, and EditText content is
            // bracketed, so an empty field hinted H prints as [H]; other TextViews print only
            // non-empty text.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                screen.append(view instanceof EditText ? "[" + shown + "]" : shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
