package com.brivevio.aclassmarble;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.brivevio.aclassmarble.util.Constants;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.BindException;
import java.net.URI;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every test needs, as on a device: a connected network, Picasso's provider, the
 * shared Constants as a new process has them, and a fresh stub server at the "aclass.server" URL
 * (or the one already running there, as the README's start command has it).
 */
public final class TestSupport {

    private static StubServer server;

    public static void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default networks (mobile connected, Wi-Fi not) have no type name.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        Robolectric.setupContentProvider(PicassoProvider.class, "com.brivevio.aclassmarble.com.squareup.picasso");

        for (Field field : Constants.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                Class<?> type = field.getType();
                field.set(null, type == String.class ? "" : type == int.class ? (Object) 0 : new ArrayList<String>());
            }
        }

        if (server != null) {
            server.stop();
            server = null;
        }
        try {
            server = StubServer.start(URI.create(System.getProperty("aclass.server")).getPort());
        } catch (BindException alreadyRunning) {
            server = null;
        }
    }

    /** Runs the main looper, where Retrofit delivers its answers, until done holds (at most 10 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for the app", done.getAsBoolean());
    }
}
