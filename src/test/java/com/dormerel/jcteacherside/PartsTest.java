/*
 * Checks the shared request plumbing against the backend server inherited from AppTest: the MD5
 * signatures UtilEncryption builds, how OkHttpManagerKt hands parsed objects, raw strings and
 * errors to a callback, its loading-dialog variants, and two input guards. Most tests sign in
 * first, send requests through a Recorder, and poll with waitFor until the answers land. The
 * assertions read what each Recorder captured and on which looper it ran. One test stops the
 * shared server and must start a new one before returning, or later tests would have no backend.
 */
package com.dormerel.jcteacherside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dormerel.jcteacherside.base.Constant;
import com.dormerel.jcteacherside.base.SharedPreferencesUtils;
import com.dormerel.jcteacherside.base.UtilEncryption;
import com.dormerel.jcteacherside.http.OkHttpManagerKt;
import com.dormerel.jcteacherside.http.ResultCallback;
import com.dormerel.jcteacherside.login.bean.CodeBean;
import com.dormerel.jcteacherside.my.activity.PersonSignActivity;
import com.dormerel.jcteacherside.my.bean.PersonBean;
import com.dormerel.jcteacherside.pop.AgreementPopWindow;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/** The parts every screen rests on: request signing, the HTTP manager's answers and errors, and the input guards. */
public class PartsTest extends AppTest {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; %032x pads to 32 digits, because BigInteger drops
     * leading zeros, so a digest beginning 0x0a still gives 32 characters.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void requestsAreSignedWithTheTokenCharactersItsHexDigitsPick() throws Exception {
        JsonObject js = new JsonObject();
        js.addProperty("mobile", "13000000000");
        // Without a sign-in, the signature is the MD5 of path, time, a fixed 32-character token,
        // the JSON body and a fixed suffix, joined in that order with no separators; the assertion
        // rebuilds that exact string.
        Map<String, String> anonymous = UtilEncryption.INSTANCE.encryption("/api/x", js, context);
        assertEquals(md5("/api/x" + anonymous.get("time") + "99999999999999999999999999999999" + js + "SIGNING_SALT_PLACEHOLDER"),
                anonymous.get("signatures"));

        signIn();
        // characters 2, 5 and 8 are "2", "5", "8": 0x258 % 8 = 0 picks row {11, 4, 1, 17, 22, 29}
        Map<String, String> signed = UtilEncryption.INSTANCE.encryption1("/api/y", "js", context);
        assertEquals("t1", signed.get("guid"));
        // After signIn the token t1 takes the fixed token's place, the body is the plain string
        // passed in, and the suffix is the six characters picked by the row named above, followed
        // by 123456.
        assertEquals(md5("/api/y" + signed.get("time") + "t1" + "js" + "b4116d" + "123456"), signed.get("signatures"));
        assertEquals("js", signed.get("param"));
    }

    /**
     * Keeps whichever of answer or error arrived, and notes whether it arrived on the main looper.
     */
    private static class Recorder<T> extends ResultCallback<T> {
        T answer;
        Exception error;
        boolean onMainThread;

        @Override
        public void onError(Request request, Exception exception) {
            error = exception;
            onMainThread = android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
        }

        @Override
        public void onResponse(T response) {
            answer = response;
            onMainThread = android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
        }
    }

    @Test
    public void answersAreParsedIntoTheCallbacksTypeOnTheMainThreadAndFailuresReported() throws Exception {
        signIn();
        Map<String, String> params = UtilEncryption.INSTANCE.encryption1(Constant.getStuUserInfo, "js", context);
        // The trailing {} makes an anonymous subclass whose generic superclass keeps PersonBean at
        // runtime; a plain instance would have its type argument erased.
        Recorder<PersonBean> parsed = new Recorder<PersonBean>() {};
        OkHttpManagerKt.INSTANCE.postAsyncNoDialog(Constant.mainUrl + Constant.getStuUserInfo, params, parsed);
        Recorder<String> raw = new Recorder<String>() {};
        // The same request through the 1 form comes back as the raw response string, not as a
        // parsed bean.
        OkHttpManagerKt.INSTANCE.postAsync1NoDialog(Constant.mainUrl + Constant.getStuUserInfo, params, raw);
        waitFor(() -> parsed.answer != null && raw.answer != null);
        assertEquals("王老师", parsed.answer.getResultData().getNickname());
        assertTrue(parsed.onMainThread);
        assertTrue(raw.answer.startsWith("{\"ServerNo\":200"));

        // CodeBean does not fit this answer's shape, so the failure must come back through onError
        // rather than as a half-filled answer.
        Recorder<CodeBean> wrongShape = new Recorder<CodeBean>() {};
        OkHttpManagerKt.INSTANCE.postAsyncNoDialog(Constant.mainUrl + Constant.getStuUserInfo, params, wrongShape);
        // With the server stopped, the next request cannot connect; its error must still reach the
        // callback on the main looper, with no answer.
        server.stop();
        Recorder<PersonBean> unreachable = new Recorder<PersonBean>() {};
        OkHttpManagerKt.INSTANCE.postAsyncNoDialog(Constant.mainUrl + Constant.getStuUserInfo, params, unreachable);
        waitFor(() -> wrongShape.error != null && unreachable.error != null);
        assertNull(unreachable.answer);
        assertTrue(unreachable.onMainThread);
        // Starts a new shared server so that the tests after this one still reach a backend.
        server = new backend.BackendServer().start(0);
    }

    @Test
    public void answersArrivingAfterTheScreenIsLeftAreDropped() {
        signIn();
        android.content.Intent report = new android.content.Intent(context, com.dormerel.jcteacherside.report.ReportActivity.class)
                .putExtra("work_guid", "w1").putExtra("class_guid", "c1");
        synchronized (server) { // the backend answers only once the screens are gone
            MainActivity main = start(MainActivity.class);
            tab(main, R.id.navigation3, com.dormerel.jcteacherside.my.MyFragment.class);
            leave(main);
            leave(start(com.dormerel.jcteacherside.report.ReportActivity.class, report));
        }
        // Waits a full second after the lock is released, so the held answers arrive after both
        // screens are gone; the test has no assertion and fails only if something throws then.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void theDialogFormsShowTheLoadingDialogWhileTheRequestRuns() {
        signIn();
        start(PersonSignActivity.class, new android.content.Intent(context, PersonSignActivity.class).putExtra("sign", ""));
        Map<String, String> params = UtilEncryption.INSTANCE.encryption1(Constant.getStuUserInfo, "js", context);
        Recorder<String> quiet = new Recorder<String>() {};
        OkHttpManagerKt.INSTANCE.postAsync1NoDialog(Constant.mainUrl + Constant.getStuUserInfo, params, quiet);
        // The NoDialog form opens no dialog, so there is still no latest dialog.
        assertNull(ShadowDialog.getLatestDialog());
        Recorder<String> loud = new Recorder<String>() {};
        // The last argument becomes the ProgressDialog's message, as checked below.
        OkHttpManagerKt.INSTANCE.postAsync1(Constant.mainUrl + Constant.getStuUserInfo, params, loud, "加载中");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("加载中", org.robolectric.Shadows.shadowOf((android.app.ProgressDialog) loading).getMessage().toString());
        waitFor(() -> loud.answer != null && quiet.answer != null);
        // Once both answers have arrived, the loading dialog has been dismissed.
        assertFalse(loading.isShowing());
    }

    @Test
    public void aSecondQuickTapOnAgreeIsDropped() {
        GuideActivity guide = start(GuideActivity.class);
        List<String> calls = new ArrayList<>();
        AgreementPopWindow pop = new AgreementPopWindow(guide, new AgreementPopWindow.PopCallBack() {
            @Override
            public void onCallBack(String id) {
                calls.add(id);
            }
        });
        View agree = pop.getContentView().findViewById(R.id.btn_pop_agreement_agree);
        agree.performClick();
        // A second click straight after the first must not reach the callback.
        agree.performClick();
        assertEquals(1, calls.size());
        // Agreeing also leaves getFirstAgreement returning false for this context.
        assertFalse(SharedPreferencesUtils.getFirstAgreement(guide));
    }

    @Test
    public void theSignatureFieldRefusesEmoji() {
        PersonSignActivity sign = start(PersonSignActivity.class, new android.content.Intent(context, PersonSignActivity.class).putExtra("sign", ""));
        EditText input = sign.findViewById(R.id.et_nickname_input);
        // A text that ends in an emoji surrogate pair is refused whole, so the field stays empty
        // rather than keeping the two characters before the emoji.
        input.setText("日语\uD83D\uDE00");
        assertEquals("", input.getText().toString());
        input.setText("快乐学日语");
        assertEquals("快乐学日语", input.getText().toString());
    }
}
