/*
 * Opens, after sign-in, every activity the package manager lists for this app, each with one
 * Intent carrying every extra any screen reads, and checks that each gets a window decor view. A
 * second test checks that the guide screen offers the agreement popup to a user who has not yet
 * agreed. The expected count of 25 must change whenever an activity is added to or removed from
 * the manifest.
 */
package com.dormerel.jcteacherside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;

import com.dormerel.jcteacherside.pop.AgreementPopWindow;

/** Every activity of the manifest opens, its layout inflating and its views binding. */
public class ScreensTest extends AppTest {

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        signIn();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        assertEquals(25, activities.length);
        for (ActivityInfo info : activities) {
            // asSubclass throws ClassCastException for an entry that is not an Activity, which
            // fails the test.
            Class<? extends android.app.Activity> type = Class.forName(info.name).asSubclass(android.app.Activity.class);
            Intent intent = new Intent(context, type)
                    .putExtra("uid", "c1").putExtra("sign", "认真教好每一课").putExtra("bid", "b1")
                    .putExtra("detail_guid", "l1").putExtra("work_guid", "w1").putExtra("class_guid", "c1")
                    .putExtra("work_category_id", "2").putExtra("js", "{\"questionData\":[]}");
            assertNotNull(info.name, start(type, intent).getWindow().getDecorView());
        }
    }

    @Test
    public void launcherShowsTheAgreementToANewUser() {
        GuideActivity guide = start(GuideActivity.class);
        // The test gives the window focus itself before it looks for the popup.
        guide.onWindowFocusChanged(true);
        assertTrue(latestPopup() instanceof AgreementPopWindow);
    }
}
