/*
 * Covers the My tab of MainActivity and the screens it opens: the profile, sign-out, the rating
 * entry, signature, grade, own class, school picker and camera popup. Setup signs in and starts
 * one MainActivity, held in main, for every test. Most tests tap an entry on the My tab, start the
 * screen from the intent main launched, make a change, then use backToMy. That returns to main and
 * waits until the reloaded profile shows the value the server saved. Edits made directly to
 * server.db() also show only after that reload.
 */
package com.dormerel.jcteacherside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerel.jcteacherside.base.SharedPreferencesUtils;
import com.dormerel.jcteacherside.login.ui.LoginActivity;
import com.dormerel.jcteacherside.my.MyFragment;
import com.dormerel.jcteacherside.my.activity.MyClassesActivity;
import com.dormerel.jcteacherside.my.activity.MyGradeActivity;
import com.dormerel.jcteacherside.my.activity.PersonCenterActivity;
import com.dormerel.jcteacherside.my.activity.PersonSignActivity;
import com.dormerel.jcteacherside.my.activity.SchoolActivity;
import com.dormerel.jcteacherside.pop.CameraPopWindow;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My tab, personal centre and signature, grade, own class, school, popups. */
public class MyTabFlowTest extends AppTest {
    /**
     * The MainActivity started fresh for each test; tab switches and returns all act on it.
     */
    private MainActivity main;

    @Before
    public void signedIn() {
        signIn();
        main = start(MainActivity.class);
    }

    /**
     * Waits until the name field is filled, the sign that the profile load has finished.
     */
    private View myTab() {
        View view = tab(main, R.id.navigation3, MyFragment.class);
        waitFor(() -> !text(view, R.id.tv_my_name).isEmpty());
        return view;
    }

    /** Back on the main screen: My reloads the profile. */
    private View backToMy(String expected, int id) {
        // returnTo resumes main, which reloads the profile; the wait is on the chosen view
        // reaching the expected text.
        returnTo(main);
        View tab = myTab();
        waitFor(() -> text(tab, id).equals(expected));
        return tab;
    }


    @Test
    public void myShowsTheProfileAndReloadsItOnReturn() {
        View tab = myTab();
        assertEquals("王老师", text(tab, R.id.tv_my_name));
        assertEquals("北京第一中学", text(tab, R.id.tv_my_school_name));
        assertEquals("初二", text(tab, R.id.tv_my_grade_name));
        assertEquals("初二(1)班", text(tab, R.id.tv_my_class_name));
        assertEquals("认真教好每一课", text(tab, R.id.tv_my_sign));
        // Changes the nickname in the server data only; the tab shows it after the reload on
        // return.
        server.db().getAsJsonArray("teachers").get(0).getAsJsonObject().addProperty("nickname", "王明老师");
        backToMy("王明老师", R.id.tv_my_name);
    }

    @Test
    public void signingOutAsksThenClearsTheUserAndOpensLogin() {
        // The agreement is marked so that after sign-out the guide goes to login once its window
        // gains focus.
        SharedPreferencesUtils.setFirstAgreement(context);
        myTab().findViewById(R.id.btn_my_exit).performClick();
        confirm();
        // Sign-out resets the uid to 0, starts login and finishes main.
        assertEquals("0", SharedPreferencesUtils.getUid(main));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        GuideActivity launch = start(GuideActivity.class);
        launch.onWindowFocusChanged(true);
        assertEquals(LoginActivity.class.getName(), next(launch).getComponent().getClassName());
    }

    @Test
    public void theRatingEntryOpensTheStoreOrShowsItsToast() {
        View tab = myTab();
        // checkActivities(true) makes startActivity fail when nothing resolves the intent, so the
        // first tap finds no store and shows a toast instead.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        tab.findViewById(R.id.rl_good_chat).performClick();
        assertEquals("未检测到应用商店", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));

        // Registers an activity for this package's market details URI; the second tap then starts
        // a view intent with that URI.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dormerel.jcteacherside"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Details";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(store, info);
        tab.findViewById(R.id.rl_good_chat).performClick();
        assertEquals(store.getData(), next(main).getData());
    }

    @Test
    public void theSignatureScreenShowsTheOldOneRefusesAnEmptyOneAndSavesANewOne() {
        myTab().findViewById(R.id.rl_my_person).performClick();
        PersonCenterActivity centre = start(PersonCenterActivity.class, next(main));
        View screen = centre.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.tv_pc_sign).equals("认真教好每一课"));
        assertEquals("王老师", text(screen, R.id.tv_pc_name));
        centre.findViewById(R.id.rl_pc_sign).performClick();
        Intent open = next(centre);
        // The centre passes the current signature as the sign extra. The edit screen shows it as
        // the hint, not the text, so an untouched field counts as empty.
        assertEquals("认真教好每一课", open.getStringExtra("sign"));
        PersonSignActivity sign = start(PersonSignActivity.class, open);
        EditText input = sign.findViewById(R.id.et_nickname_input);
        assertEquals("认真教好每一课", input.getHint().toString());
        sign.findViewById(R.id.tv_nickname_sub).performClick();
        assertEquals("请输入签名", ShadowToast.getTextOfLatestToast());
        input.setText("快乐学日语");
        sign.findViewById(R.id.tv_nickname_sub).performClick();
        waitFor(sign::isFinishing);
        backToMy("快乐学日语", R.id.tv_my_sign);
    }

    @Test
    public void pickingAGradeTypeThenAGradeSavesIt() {
        myTab().findViewById(R.id.rl_my_grade).performClick();
        MyGradeActivity grade = start(MyGradeActivity.class, next(main));
        View screen = grade.getWindow().getDecorView();
        waitForRows(screen, R.id.rv_my_grade, 2);
        // Tapping the second grade type hides the type list and loads its grades into
        // rv_my_grade1.
        row(screen, R.id.rv_my_grade, 1).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.rv_my_grade).getVisibility());
        waitForRows(screen, R.id.rv_my_grade1, 2);
        assertEquals("高一", text(row(screen, R.id.rv_my_grade1, 0), R.id.tv_item_my_grade_name));
        // Picking the second grade saves it and finishes the screen.
        row(screen, R.id.rv_my_grade1, 1).performClick();
        waitFor(grade::isFinishing);
        backToMy("高二", R.id.tv_my_grade_name);
    }

    @Test
    public void pickingOwnClassSavesIt() {
        myTab().findViewById(R.id.rl_my_classes).performClick();
        MyClassesActivity classes = start(MyClassesActivity.class, next(main));
        View screen = classes.getWindow().getDecorView();
        waitForRows(screen, R.id.rv_my_classes, 2);
        row(screen, R.id.rv_my_classes, 1).performClick();
        waitFor(classes::isFinishing);
        backToMy("初二(2)班", R.id.tv_my_class_name);
    }

    /**
     * Names are read from laid-out row views, so layout runs first; an empty list gives an empty
     * result.
     */
    private static List<String> names(View screen) {
        RecyclerView list = screen.findViewById(R.id.rv_school);
        List<String> names = new ArrayList<>();
        layout(screen);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            names.add(text(list.getLayoutManager().findViewByPosition(i), R.id.tv_item_my_grade_name));
        return names;
    }

    @Test
    public void theSchoolPickerStepsProvinceCitySchoolAndBack() {
        myTab().findViewById(R.id.rl_my_school).performClick();
        SchoolActivity school = start(SchoolActivity.class, next(main));
        View screen = school.getWindow().getDecorView();
        waitForRows(screen, R.id.rv_school, 2);
        assertEquals(java.util.Arrays.asList("北京市", "辽宁省"), names(screen));
        // At the province level, tapping the province tab leaves the list unchanged.
        screen.findViewById(R.id.tv_school_p).performClick();
        assertEquals(2, names(screen).size());

        // Choosing a province lists its cities; the school tab changes nothing before a city is
        // chosen, and the province tab returns to the provinces.
        row(screen, R.id.rv_school, 1).performClick();
        assertEquals(java.util.Arrays.asList("大连市", "沈阳市"), names(screen));
        assertEquals("辽宁省", text(screen, R.id.tv_school_name));
        screen.findViewById(R.id.tv_school_s).performClick();
        assertEquals(2, names(screen).size());
        screen.findViewById(R.id.tv_school_p).performClick();
        assertEquals(java.util.Arrays.asList("北京市", "辽宁省"), names(screen));

        // Choosing Liaoning again and then its second city gives an empty school list; tv_school_s
        // then shows the city list again.
        row(screen, R.id.rv_school, 1).performClick();
        layout(screen);
        row(screen, R.id.rv_school, 1).performClick();
        assertEquals(new ArrayList<String>(), names(screen));
        screen.findViewById(R.id.tv_school_s).performClick();
        assertEquals(java.util.Arrays.asList("大连市", "沈阳市"), names(screen));
        row(screen, R.id.rv_school, 0).performClick();
        assertEquals(java.util.Arrays.asList("大连日语学校"), names(screen));
        assertEquals("辽宁省  大连市", text(screen, R.id.tv_school_name));
        // Tapping a school appends it to the path and opens a confirm dialog; confirming saves it
        // and finishes.
        row(screen, R.id.rv_school, 0).performClick();
        assertEquals("辽宁省  大连市  大连日语学校", text(screen, R.id.tv_school_name));
        confirm();
        waitFor(school::isFinishing);
        backToMy("大连日语学校", R.id.tv_my_school_name);
        // A new MainActivity's home tab also shows the saved school.
        main.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation1);
        View home = start(MainActivity.class).getSupportFragmentManager().getFragments().get(0).requireView();
        waitFor(() -> text(home, R.id.tv_home_school_name).equals("大连日语学校"));
    }

    @Test
    public void theSchoolSavedIsTheOneTappedLast() {
        // Started directly rather than from the My tab.
        SchoolActivity school = start(SchoolActivity.class);
        View screen = school.getWindow().getDecorView();
        waitForRows(screen, R.id.rv_school, 2);
        row(screen, R.id.rv_school, 0).performClick();
        layout(screen);
        row(screen, R.id.rv_school, 0).performClick();
        assertEquals(java.util.Arrays.asList("北京第一中学", "北京外国语学校"), names(screen));
        // Cancelling the dialog for the first school keeps the screen open, so the confirmed
        // second school, s2, is the one saved.
        row(screen, R.id.rv_school, 0).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        row(screen, R.id.rv_school, 1).performClick();
        confirm();
        waitFor(school::isFinishing);
        assertEquals("s2", server.db().getAsJsonArray("teachers").get(0).getAsJsonObject().get("school_guid").getAsString());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theCameraPopupCallsBackByItemAndDismissingRestoresTheWindow() {
        List<Integer> clicked = new ArrayList<>();
        // Building the popup already dims the window to 0.5, before it is shown.
        CameraPopWindow pop = new CameraPopWindow(main, v -> clicked.add(v.getId()));
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
        pop.showAtLocation(main.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View items = pop.getContentView();
        // Measures the content at full screen width with free height, then checks that all three
        // items fit the popup's height.
        items.measure(View.MeasureSpec.makeMeasureSpec(main.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertTrue("all three items fit", items.getMeasuredHeight() <= pop.getHeight());
        pop.getContentView().findViewById(R.id.item_pop_photo).performClick();
        pop.getContentView().findViewById(R.id.item_pop_cancel).performClick();
        // The listener receives each clicked view's id in click order; dismissing restores alpha
        // 1.
        assertEquals(java.util.Arrays.asList(R.id.item_pop_photo, R.id.item_pop_cancel), clicked);
        pop.dismiss();
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
    }
}
