package com.solvivex.reservoirmanage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.solvivex.reservoirmanage.app.AppConfig;
import com.solvivex.reservoirmanage.app.DXLApplication;
import com.solvivex.reservoirmanage.bean.UserE;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import reservoirserver.ReservoirServer;

/**
 * Base of the app's tests: starts the stand-in server once for the whole test run (or uses the
 * one that -Dreservoir.rootUrl names) and waits for the app's answers on the main looper.
 */
public class TestSupport {

    public static final String ACCOUNT = "admin";
    public static final String PASSWORD = "123456";

    private static ReservoirServer server;

    /** The server the app talks to; null when -Dreservoir.rootUrl named an outside one. */
    public static synchronized ReservoirServer server() {
        if (server == null && System.getProperty(AppConfig.ROOT_URL_PROPERTY) == null) {
            server = ReservoirServer.start(0, new File("stubs/server"));
            System.setProperty(AppConfig.ROOT_URL_PROPERTY, server.getRootUrl());
        }
        return server;
    }

    /**
     * Robolectric makes a new application for each test, while DXLApplication keeps the first
     * one it saw: point it at this test's, whose stored data starts empty.
     */
    @Before
    public void freshApp() throws Exception {
        Field instance = DXLApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, RuntimeEnvironment.getApplication());
        UserE.USERID = null;
        if (server() != null) {
            server().clearRequests();
        }
    }

    /** ButterKnife takes the next click only once the main looper has run after this one. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The requests that reached the server for one endpoint since the last clearRequests. */
    public static List<Map<String, String>> requests(String endpoint) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> request : server().getRequests()) {
            if (endpoint.equals(request.get("endpoint"))) {
                found.add(request);
            }
        }
        return found;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The app's clock moves on with the wait, so its delayed messages run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the endpoint has been asked, then runs the main looper for a second more, so
     * the answer reaches the app.
     */
    public static void answered(String endpoint) {
        waitFor(() -> !requests(endpoint).isEmpty());
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Stores a login as LoginActivity does after a good answer. */
    public static void loggedIn() {
        server();
        UserE user = new UserE();
        user.setAccount(ACCOUNT);
        user.setRealName("管理员");
        UserE.saveUser(null, user);
        UserE.saveLoginState(null, true);
        UserE.USERID = ACCOUNT;
    }
}
