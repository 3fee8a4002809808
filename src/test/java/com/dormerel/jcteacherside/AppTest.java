/*
 * Gives each Robolectric flow test a fresh BackendServer and helpers to drive the app: the @Before
 * method starts the server and points Constant's URLs at it, and the @After method stops it.
 * Answers from the network are posted to the main looper, so waitFor idles that looper in a loop
 * until a condition holds. start keeps each activity's ActivityController so that returnTo and
 * leave can move it through its lifecycle later. layout and waitForRows measure views so that row
 * can find laid-out rows.
 */
package com.dormerel.jcteacherside;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dormerel.jcteacherside.base.Constant;
import com.dormerel.jcteacherside.base.SharedPreferencesUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared by the flow tests: the backend stand-in on 127.0.0.1, Constant pointed at it, and waiting helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;
    protected Context context;

    @Before
    public void startBackend() throws Exception {
        // The URLs use server.port() rather than the 0 passed in, so they name the port the server
        // actually holds.
        server = new BackendServer().start(0);
        // These are set before any activity is built, so every request in the test goes to this
        // server; the image base is the same address with a trailing slash.
        Constant.mainUrl = "http://127.0.0.1:" + server.port();
        Constant.mainImageUrl = Constant.mainUrl + "/";
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The state a sign-in leaves: the teacher t1 (13000000000) and a token. */
    protected void signIn() {
        // Writes straight into preferences, so call it before starting any activity that reads
        // them.
        SharedPreferencesUtils.setUid(context, "t1");
        SharedPreferencesUtils.setCode(context, "123456");
        SharedPreferencesUtils.setToken(context, "0123456789abcdef0123456789abcdef");
    }

    /** Runs the main looper until the condition holds (answers arrive on it from OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // There is a ten-second deadline. Each round idles the looper first, so a condition that
        // is already true returns without sleeping, and the 30 ms sleep gives network threads time
        // to post.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The map is static and never cleared, so it spans tests in the same process; returnTo and
     * leave work only for activities made through start, and any other activity throws a
     * NullPointerException.
     */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible before
        // it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The user comes back to an activity from one it opened: it stops, then starts and resumes again. */
    protected static void returnTo(Activity activity) {
        controllers.get(activity).pause().stop().restart().start().resume();
    }

    /** The user leaves an activity: it pauses, stops and is destroyed. */
    protected static void leave(Activity activity) {
        controllers.get(activity).pause().stop().destroy();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static android.widget.PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The next activity the given one started, or null. */
    protected static Intent next(Activity activity) {
        // Robolectric removes the intent it returns, so a second call gives the following start.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Measures and lays out a view tree on a phone-sized screen, as a frame would. */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForRows(View root, int id, int rows) {
        waitFor(() -> {
            RecyclerView list = root.findViewById(id);
            if (list.getAdapter() == null || list.getAdapter().getItemCount() < rows) return false;
            // Rows exist as children only once they are laid out; the 4000-pixel limit lets
            // several rows lay out, but getChildCount counts only those that fit.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            return list.getChildCount() >= rows;
        });
    }

    /** Confirms the latest dialog, as its positive button would. */
    protected static void confirm() {
        // Throws if no dialog has been shown yet, and fails the cast if the latest dialog is not
        // an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Switches the main screen to a tab and returns the view of the tab's fragment. */
    protected static View tab(MainActivity main, int item, Class<? extends Fragment> type) {
        main.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(item);
        // A one-slot array lets the lambda record the fragment; the last visible match wins.
        Fragment[] tab = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && !f.isHidden()) tab[0] = f;
            return tab[0] != null;
        });
        return tab[0].requireView();
    }

    /** The row view at a position of a list that has been laid out. */
    protected static View row(View root, int id, int position) {
        RecyclerView list = root.findViewById(id);
        // Returns null when that position lies beyond the laid-out height.
        return list.getLayoutManager().findViewByPosition(position);
    }
}
