package com.brivevio.aclassmarble;

import android.content.Intent;
import android.widget.EditText;

import com.brivevio.aclassmarble.activity.HomeActivity;
import com.brivevio.aclassmarble.activity.LoginActivity;
import com.brivevio.aclassmarble.util.UserPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    private LoginActivity signIn(String email, String password) throws Exception {
        final LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.loginEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.loginPassword)).setText(password);
        activity.findViewById(R.id.loginButton).performClick();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void adminSignsInAndReachesHome() throws Exception {
        LoginActivity activity = signIn("admin@aclassmarble.test", "admin123");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("admin@aclassmarble.test", UserPref.getLoginEmail(activity));
        assertEquals("admin123", UserPref.getLoginPassword(activity));
        assertEquals("admin", UserPref.getUserType(activity));
    }

    @Test
    public void staffSignsInAsStaff() throws Exception {
        LoginActivity activity = signIn("staff@aclassmarble.test", "staff123");
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("staff", UserPref.getUserType(activity));
    }

    @Test
    public void wrongPasswordStaysAndSaysSo() throws Exception {
        LoginActivity activity = signIn("admin@aclassmarble.test", "wrong");
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals("", UserPref.getUserType(activity));
    }
}
