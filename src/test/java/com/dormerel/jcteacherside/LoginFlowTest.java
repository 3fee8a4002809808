/*
 * Drives the launch and sign-in screens under Robolectric and checks what each step leaves behind:
 * the next started intent, toasts, popups, window dimming and stored preferences. Each test starts
 * an activity and acts on its views. Where the app loads data against the server, waitFor polls
 * until the result appears, and only then does the test assert. The helpers login, sendCode and
 * enterCodeAndSignIn run in that order: fill the mobile, request a code and read its value from
 * the server, then type a code, set the agreement box and tap sign in. server.lastParam reflects
 * only the latest request, so each assertion on it must follow the call it checks.
 */
package com.dormerel.jcteacherside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormerel.jcteacherside.base.SharedPreferencesUtils;
import com.dormerel.jcteacherside.login.ui.CountryActivity;
import com.dormerel.jcteacherside.login.ui.LoginActivity;
import com.dormerel.jcteacherside.pop.AgreementPopWindow;
import com.dormerel.jcteacherside.pop.LoginPopWindow;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Privacy agreement, welcome countdown, sign-in by SMS code, country code. */
public class LoginFlowTest extends AppTest {

    /**
     * The agreement popup only appears once the guide window gains focus, so the test sends that
     * callback itself before looking for the popup.
     */
    @Test
    public void agreeingSavesTheAgreementAndOpensLogin() {
        GuideActivity guide = start(GuideActivity.class);
        guide.onWindowFocusChanged(true);
        PopupWindow pop = latestPopup();
        assertTrue(pop instanceof AgreementPopWindow && pop.isShowing());
        pop.getContentView().findViewById(R.id.btn_pop_agreement_agree).performClick();
        // Right after the agree tap, getFirstAgreement reads false, whatever its name suggests;
        // the signed-out guide shows the popup again only while this flag allows it.
        assertFalse(SharedPreferencesUtils.getFirstAgreement(guide));
        assertEquals(LoginActivity.class.getName(), next(guide).getComponent().getClassName());
        // A later focus loss must not start a second login screen; next returns null here because
        // the agree tap started exactly one intent.
        guide.onWindowFocusChanged(false);
        assertNull("one login screen", next(guide));
        assertFalse(pop.isShowing());
        // Dismissing the popup sets the window alpha back to 1, undoing the dimming applied while
        // it showed.
        assertEquals(1f, guide.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void refusingClosesTheApp() {
        GuideActivity guide = start(GuideActivity.class);
        guide.onWindowFocusChanged(true);
        // Cancel finishes the guide and starts no activity at all, which the null from next
        // confirms.
        latestPopup().getContentView().findViewById(R.id.btn_pop_agreement_cancel).performClick();
        assertTrue(guide.isFinishing());
        assertNull(next(guide));
    }

    @Test
    public void aSignedInUserGoesToTheWelcomeScreen() {
        // With a stored user the guide goes straight to the welcome screen without any focus
        // change or agreement popup.
        signIn();
        GuideActivity guide = start(GuideActivity.class);
        assertEquals(WelcomeActivity.class.getName(), next(guide).getComponent().getClassName());
    }

    @Test
    public void welcomeCountsDownThenOpensTheMainScreen() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        List<String> labels = new ArrayList<>();
        Intent[] opened = new Intent[1];
        // Each poll reads the skip label and records it only when it differs from the last one
        // recorded, then stops once the welcome screen has started an activity; this collects the
        // countdown labels in order.
        waitFor(() -> {
            String label = text(welcome.getWindow().getDecorView(), R.id.tv_welcome_pass);
            if (labels.isEmpty() || !labels.get(labels.size() - 1).equals(label)) labels.add(label);
            opened[0] = next(welcome);
            return opened[0] != null;
        });
        assertEquals(MainActivity.class.getName(), opened[0].getComponent().getClassName());
        // containsAll rather than equals, so labels seen before the first countdown tick do not
        // fail the check.
        assertTrue(labels.toString(), labels.containsAll(java.util.Arrays.asList("点击跳过3s", "点击跳过2s", "点击跳过1s")));
    }

    @Test
    public void skipOpensTheMainScreenAtOnceAndOnlyOnce() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // A second welcome instance is backed out of to show that back cancels its pending
        // countdown.
        WelcomeActivity left = start(WelcomeActivity.class);
        welcome.findViewById(R.id.rl_welcome_pass).performClick();
        assertEquals(MainActivity.class.getName(), next(welcome).getComponent().getClassName());
        left.onBackPressed();
        // Waits past four seconds, longer than the three-step countdown. Neither instance may
        // start anything afterwards: the tapped one already opened the main screen once, and the
        // backed-out one opens nothing.
        long end = System.currentTimeMillis() + 4000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(next(welcome));
        assertNull("nothing opens after back", next(left));
    }

    /**
     * Starts a fresh login screen and fills only the mobile field; the code field and agreement
     * box are left to enterCodeAndSignIn.
     */
    private LoginActivity login(String mobile) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(mobile);
        return login;
    }

    /** Asks for a code and waits until the button counts down; returns the code the console showed. */
    private String sendCode(LoginActivity login, String mobile) {
        Button send = login.findViewById(R.id.btn_login_send_code);
        send.performClick();
        // The button text ends in s only after its countdown has begun, which happens once the
        // code request has succeeded.
        waitFor(() -> send.getText().toString().endsWith("s"));
        assertEquals(mobile, server.lastParam().get("mobile").getAsString());
        // The code is read from the server, since the screen never shows it.
        return server.smsCode(mobile);
    }

    /**
     * tick sets the agreement box; the toast tests show sign-in stops before any request while it
     * is unchecked.
     */
    private void enterCodeAndSignIn(LoginActivity login, String code, boolean tick) {
        ((EditText) login.findViewById(R.id.et_login_code)).setText(code);
        ((CheckBox) login.findViewById(R.id.ck_login)).setChecked(tick);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void signingInWithTheSmsCodeStoresTheUserAndOpensTheMainScreen() {
        LoginActivity login = login("13000000000");
        String code = sendCode(login, "13000000000");
        // Just after the countdown starts, the button reads 59s.
        assertEquals("59s", ((Button) login.findViewById(R.id.btn_login_send_code)).getText().toString());
        // getLoginCode must not equal the real code, showing the code response does not hand the
        // code to the app.
        assertNotEquals("the answer holds no code", code, login.getLoginCode());
        enterCodeAndSignIn(login, code, true);
        waitFor(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("t1", SharedPreferencesUtils.getUid(login));
        // A signed-in user is stored as uid t1 with a 32-character token and a 6-character code.
        assertEquals(32, SharedPreferencesUtils.getToken(login).length());
        assertEquals(6, SharedPreferencesUtils.getCode(login).length());
        assertEquals("TEACHER", server.lastParam().get("roleName").getAsString());
        // The last request was the sign-in, and it carried the typed code, so the check happens on
        // the server side.
        assertEquals("the server checks the code", code, server.lastParam().get("code").getAsString());
    }

    @Test
    public void theSignInChecksShowTheirToasts() {
        // With an empty mobile, sign-in is refused first for empty fields, then the send button
        // refuses for the missing number.
        LoginActivity login = login("");
        enterCodeAndSignIn(login, "", true);
        assertEquals("手机号或验证码不能为空", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.btn_login_send_code).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText("13000000000");
        String code = sendCode(login, "13000000000");
        enterCodeAndSignIn(login, code, false);
        assertEquals("请先勾选同意下方的隐私政策", ShadowToast.getTextOfLatestToast());
        // Picks a code sure to differ from the real one: 1001 when the real code is 1000,
        // otherwise 1000.
        enterCodeAndSignIn(login, code.equals("1000") ? "1001" : "1000", true);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A failed sign-in leaves the stored uid at 0, the value it holds when no one is signed
        // in.
        assertEquals("0", SharedPreferencesUtils.getUid(login));
    }

    @Test
    public void aRefusedSignInShowsThePopupWhoseCallButtonDials() {
        // The server refuses this number, which brings up LoginPopWindow with a hotline number and
        // a toast.
        LoginActivity login = login("13911112222");
        String code = sendCode(login, "13911112222");
        enterCodeAndSignIn(login, code, true);
        waitFor(() -> latestPopup() instanceof LoginPopWindow);
        PopupWindow pop = latestPopup();
        assertEquals("账号未开通", text(pop.getContentView(), R.id.tv_pop_agreement_title));
        assertEquals("4000000000", text(pop.getContentView(), R.id.tv_pop2));
        assertEquals("该手机号尚未开通教师账号，请联系客服开通。", ShadowToast.getTextOfLatestToast());
        // The call button starts ACTION_DIAL with the number shown in the popup, as a tel: URI.
        pop.getContentView().findViewById(R.id.btn_login1).performClick();
        Intent dial = next(login);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        assertEquals("0", SharedPreferencesUtils.getUid(login));
        // The window stays dimmed at 0.5 while the popup is open, even after dialing; only the
        // close button restores alpha 1.
        assertEquals(0.5f, login.getWindow().getAttributes().alpha, 0f);
        pop.getContentView().findViewById(R.id.btn_login2).performClick();
        assertFalse(pop.isShowing());
        assertEquals(1f, login.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void theTestAccountSignsInDirectly() {
        LoginActivity login = login("13000000000");
        // Code 9999 signs in without any SMS request, but the agreement box is still required.
        enterCodeAndSignIn(login, "9999", false);
        assertEquals("请先勾选同意下方的隐私政策", ShadowToast.getTextOfLatestToast());
        enterCodeAndSignIn(login, "9999", true);
        waitFor(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("t1", SharedPreferencesUtils.getUid(login));
    }

    @Test
    public void theAgreementLinkOpensTheAgreementPopup() {
        LoginActivity login = start(LoginActivity.class);
        // Agreeing from the login screen only closes the popup; unlike the guide, the login screen
        // stays open.
        login.findViewById(R.id.ll_agreement).performClick();
        PopupWindow pop = latestPopup();
        assertTrue(pop instanceof AgreementPopWindow && pop.isShowing());
        pop.getContentView().findViewById(R.id.btn_pop_agreement_agree).performClick();
        assertFalse(pop.isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void thePickedCountryCodeIsShownAndSent() {
        LoginActivity login = login("13000000000");
        login.findViewById(R.id.tv_select_country).performClick();
        // The country picker is started for a result, so the test keeps the request intent and
        // later feeds the result back by hand.
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(CountryActivity.class.getName(), pick.getComponent().getClassName());

        CountryActivity country = start(CountryActivity.class, pick);
        ListView list = country.findViewById(R.id.lv_country);
        List<String> names = new ArrayList<>();
        // Names are read from the adapter's map items, so no row views are needed.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.add(((java.util.Map<?, ?>) list.getAdapter().getItem(i)).get("name").toString());
        assertEquals("澳大利亚", names.get(0));
        assertEquals("中国台湾", names.get(names.size() - 1));
        int japan = names.indexOf("日本");
        // Clicking Japan's row by its index finishes the picker with RESULT_OK and a result
        // intent.
        list.performItemClick(null, japan, japan);
        assertTrue(country.isFinishing());
        Intent result = shadowOf(country).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(country).getResultCode());

        // Delivering the result sets the label to the code and name. The next code request then
        // sends area_code 81, without the plus sign.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("+81  日本", ((TextView) login.findViewById(R.id.tv_select_country)).getText().toString());
        sendCode(login, "13000000000");
        assertEquals("81", server.lastParam().get("area_code").getAsString());
    }
}
