/*
 * Drives the teacher app end to end against BackendServer: each test signs in through preferences,
 * builds activities, clicks real views and checks the text, the intents handed on and what the
 * server stored. Robolectric records a started activity instead of opening it, so a test reads the
 * intent with next, builds the following screen itself with start, and hands a result back with
 * receiveResult. Lists fill from network answers, so checks go through waitFor and waitForRows
 * before reading rows.
 */
package com.dormerel.jcteacherside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerel.jcteacherside.base.SharedPreferencesUtils;
import com.dormerel.jcteacherside.home.HomeFragment;
import com.dormerel.jcteacherside.home.activity.ChangeBookActivity;
import com.dormerel.jcteacherside.home.activity.HomeWorkListActivity;
import com.dormerel.jcteacherside.home.activity.LearningContentActivity;
import com.dormerel.jcteacherside.home.activity.TestingActivity;
import com.dormerel.jcteacherside.my.MyFragment;
import com.dormerel.jcteacherside.myClass.MyClassFragment;
import com.dormerel.jcteacherside.question.MakeQuestionActivity;
import com.dormerel.jcteacherside.question.NextMakeQuestionActivity;
import com.dormerel.jcteacherside.question.SelectClassActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Main screen, home, textbook, progress, homework and class test, preview, publish, classes. */
public class HomeworkFlowTest extends AppTest {

    @Before
    public void signedIn() {
        signIn();
    }

    /**
     * Finds the one added, unhidden BaseKtFragment. It returns null when none is shown, and the
     * assert fails the test if two are.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof com.dormerel.jcteacherside.base.BaseKtFragment && f.isAdded() && !f.isHidden()) {
                assertEquals("one tab shows", null, visible);
                visible = f;
            }
        return visible;
    }

    @Test
    public void theBottomBarSwitchesTabsAndEachKeepsItsFragment() {
        MainActivity main = start(MainActivity.class);
        Fragment home = shown(main);
        assertTrue(home instanceof HomeFragment);
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation2);
        waitFor(() -> shown(main) instanceof MyClassFragment);
        Fragment myClass = shown(main);
        bar.setSelectedItemId(R.id.navigation3);
        waitFor(() -> shown(main) instanceof MyFragment);
        bar.setSelectedItemId(R.id.navigation2);
        // Comparing with == on the way back shows that the class and home tabs reuse their
        // fragment instances rather than building new ones.
        waitFor(() -> shown(main) == myClass);
        bar.setSelectedItemId(R.id.navigation1);
        waitFor(() -> shown(main) == home);
    }

    private static View waitForHome(MainActivity main, String bookName) {
        View home = shown(main).requireView();
        // The book name arrives from the server, so a match marks the home data as loaded; other
        // fields are read after it.
        waitFor(() -> text(home, R.id.tv_home_book_name).equals(bookName));
        return home;
    }

    @Test
    public void homeShowsTheSchoolTheBookItsLessonAndCounts() {
        View home = waitForHome(start(MainActivity.class), "标准日本语 初级上");
        assertEquals("北京第一中学", text(home, R.id.tv_home_school_name));
        assertEquals("第1课 李さんは中国人です", text(home, R.id.btn_home_lesson));
        assertEquals("微课：12节       单词：320个", text(home, R.id.tv_home_content1));

        // A different uid in preferences makes a new MainActivity load t2's home, so the data
        // shown follows the stored uid.
        SharedPreferencesUtils.setUid(context, "t2");
        View other = waitForHome(start(MainActivity.class), "大学日语 第一册");
        assertEquals("こんにちは!", text(other, R.id.tv_home_school_name));
    }


    @Test
    public void changingTheTextbookConfirmsSavesAndHomeShowsIt() {
        MainActivity main = start(MainActivity.class);
        View home = waitForHome(main, "标准日本语 初级上");
        home.findViewById(R.id.btn_home_book).performClick();
        Intent open = next(main);
        ChangeBookActivity change = start(ChangeBookActivity.class, open);
        View screen = change.getWindow().getDecorView();
        // rv_cb1 lists two books and rv_cb2 lists one; the book picked below sits in the first
        // list.
        waitForRows(screen, R.id.rv_cb1, 2);
        waitForRows(screen, R.id.rv_cb2, 1);
        assertEquals("校本教材 日语会话", text(row(screen, R.id.rv_cb2, 0), R.id.tv_add_book_name));
        View second = row(screen, R.id.rv_cb1, 1);
        assertEquals("大学日语 第一册", text(second, R.id.tv_add_book_name));
        second.findViewById(R.id.iv_add_book).performClick();
        // Picking a book asks for confirmation first. Only after confirm does the screen finish,
        // and a freshly built MainActivity then shows the new book, so the choice outlives this
        // activity.
        confirm();
        waitFor(change::isFinishing);
        waitForHome(start(MainActivity.class), "大学日语 第一册");
    }

    @Test
    public void theTeachingProgressShowsUnitsThenLessonsAndSavesTheChosenOne() {
        MainActivity main = start(MainActivity.class);
        View home = waitForHome(main, "标准日本语 初级上");
        home.findViewById(R.id.btn_home_lesson).performClick();
        LearningContentActivity progress = start(LearningContentActivity.class, next(main));
        View screen = progress.getWindow().getDecorView();
        // The top list holds units and the bottom list holds lessons of the selected unit: three
        // for the first unit, and four after the second unit is selected below.
        waitForRows(screen, R.id.rv_learning_top, 2);
        waitForRows(screen, R.id.rv_learning_bottom, 3);
        assertEquals("第2课 これは本です", text(row(screen, R.id.rv_learning_bottom, 2), R.id.tv_lc_bottom));
        assertEquals("单元：2     课节：5     语法：4", text(screen, R.id.tv_lc_content));

        // the second unit has more lessons than the first
        row(screen, R.id.rv_learning_top, 1).performClick();
        waitForRows(screen, R.id.rv_learning_bottom, 4);
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.rv_learning_bottom)).getAdapter().getItemCount());
        // Ticking the first lesson and then tapping the fourth lesson's name leaves only the
        // fourth ticked: tapping a name selects too, and only one lesson is chosen at a time.
        row(screen, R.id.rv_learning_bottom, 0).findViewById(R.id.ck_lc_bottom).performClick();
        row(screen, R.id.rv_learning_bottom, 3).findViewById(R.id.tv_lc_bottom).performClick();
        waitForRows(screen, R.id.rv_learning_bottom, 4);
        assertFalse(((CheckBox) row(screen, R.id.rv_learning_bottom, 0).findViewById(R.id.ck_lc_bottom)).isChecked());
        assertTrue(((CheckBox) row(screen, R.id.rv_learning_bottom, 3).findViewById(R.id.ck_lc_bottom)).isChecked());

        // Submitting finishes the screen. The new home's book name can load before its lesson
        // text, so the lesson gets its own wait.
        progress.findViewById(R.id.btn_lc_sub).performClick();
        waitFor(progress::isFinishing);
        View again = waitForHome(start(MainActivity.class), "标准日本语 初级上");
        waitFor(() -> text(again, R.id.btn_home_lesson).equals("第5课 森さんは7時に起きます"));
    }

    /**
     * Reads the js extra as JSON and returns each questionData row's question_guid in order; a
     * missing extra throws.
     */
    private static List<String> guids(Intent intent) {
        java.util.ArrayList<String> guids = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : JsonParser.parseString(intent.getStringExtra("js")).getAsJsonObject().getAsJsonArray("questionData"))
            guids.add(e.getAsJsonObject().get("question_guid").getAsString());
        return guids;
    }

    /** Opens the book's lesson list from Home by the given entry, expands the first lesson and unticks its second point. */
    private Activity pickQuestions(int entry, Class<? extends Activity> type, int listId) {
        MainActivity main = start(MainActivity.class);
        View home = waitForHome(main, "标准日本语 初级上");
        home.findViewById(entry).performClick();
        Intent open = next(main);
        // The click must aim at the expected activity class before the test builds that activity.
        assertEquals(type.getName(), open.getComponent().getClassName());
        Activity list = start(type, open);
        View screen = list.getWindow().getDecorView();
        waitForRows(screen, listId, 3);
        View lesson = row(screen, listId, 0);
        assertEquals("第1课 李さんは中国人です", text(lesson, R.id.tv_gl_name));
        // Each lesson's points stay hidden until its arrow is tapped; after that, the first lesson
        // shows two points, both ticked at first.
        assertEquals(View.GONE, lesson.findViewById(R.id.rv_gl_list).getVisibility());
        lesson.findViewById(R.id.iv_grammar_arrow).performClick();
        waitForRows(screen, listId, 3);
        waitForRows(row(screen, listId, 0), R.id.rv_gl_list, 2);
        View points = row(screen, listId, 0);
        assertEquals(View.VISIBLE, points.findViewById(R.id.rv_gl_list).getVisibility());
        View second = row(points, R.id.rv_gl_list, 1);
        assertTrue(((CheckBox) second.findViewById(R.id.ck_son)).isChecked());
        // This unticks the second point, so only the first point's questions count for Next.
        second.findViewById(R.id.ck_son).performClick();
        return list;
    }

    @Test
    public void homeworkFromTheBookSendsTheTickedPointsQuestions() {
        Activity list = pickQuestions(R.id.iv_home_testing_click4, HomeWorkListActivity.class, R.id.rv_hwl);
        View screen = list.getWindow().getDecorView();
        assertEquals("判断句 は～です(推荐2题 共3题)", text(row(row(screen, R.id.rv_hwl, 0), R.id.rv_gl_list, 0), R.id.tv_grammar_son_name));
        // With the second point unticked, Next sends q1 and q2 from the first point, and the
        // homework entry tags the preview with category 2.
        list.findViewById(R.id.btn_next).performClick();
        Intent preview = next(list);
        assertEquals(MakeQuestionActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("2", preview.getStringExtra("work_category_id"));
        assertEquals(java.util.Arrays.asList("q1", "q2"), guids(preview));

        // Tapping the second point's row opens a preview of that point alone, q3, even though it
        // is unticked; the tick only affects Next.
        row(row(screen, R.id.rv_hwl, 0), R.id.rv_gl_list, 1).performClick();
        Intent row = next(list);
        assertEquals(java.util.Arrays.asList("q3"), guids(row));
        assertEquals("2", row.getStringExtra("work_category_id"));
    }

    @Test
    public void aClassTestFromTheBookSendsTheTickedPointsTestQuestions() {
        Activity list = pickQuestions(R.id.iv_home_grammar_click3, TestingActivity.class, R.id.rv_tt);
        // The class-test entry uses category 4, and Next sends q5 for the ticked first point.
        list.findViewById(R.id.btn_next).performClick();
        Intent preview = next(list);
        assertEquals("4", preview.getStringExtra("work_category_id"));
        assertEquals(java.util.Arrays.asList("q5"), guids(preview));
        row(row(list.getWindow().getDecorView(), R.id.rv_tt, 0), R.id.rv_gl_list, 1).performClick();
        assertEquals("4", next(list).getStringExtra("work_category_id"));

        // lesson 3's point has no test questions: the server sends it without a question list
        View screen = list.getWindow().getDecorView();
        row(screen, R.id.rv_tt, 2).findViewById(R.id.iv_grammar_arrow).performClick();
        waitForRows(screen, R.id.rv_tt, 3);
        waitForRows(row(screen, R.id.rv_tt, 2), R.id.rv_gl_list, 1);
        View empty = row(row(screen, R.id.rv_tt, 2), R.id.rv_gl_list, 0);
        // Tapping the empty point hands on an empty questionData list rather than failing on the
        // missing one.
        empty.performClick();
        assertEquals(java.util.Collections.emptyList(), guids(next(list)));
        // Changing the empty point's tick leaves Next at q5 alone, since that point adds no
        // questions either way.
        empty.findViewById(R.id.ck_son).performClick();
        list.findViewById(R.id.btn_next).performClick();
        assertEquals(java.util.Arrays.asList("q5"), guids(next(list)));
    }

    /**
     * Builds a preview intent with no target class. The arguments after the category come in guid,
     * score pairs, so previewOf("2", "q1", "5") gives one row, q1 scored 5, and each row is also
     * tagged book_detail_guid k1. An odd count runs past the array.
     */
    private static Intent previewOf(String category, String... guidAndScore) {
        JsonArray questions = new JsonArray();
        for (int i = 0; i < guidAndScore.length; i += 2) {
            JsonObject q = new JsonObject();
            q.addProperty("book_detail_guid", "k1");
            q.addProperty("question_guid", guidAndScore[i]);
            q.addProperty("score", guidAndScore[i + 1]);
            questions.add(q);
        }
        JsonObject js = new JsonObject();
        js.add("questionData", questions);
        return new Intent().putExtra("js", js.toString()).putExtra("work_category_id", category);
    }

    @Test
    public void thePreviewLettersOptionsAndAnswersAndKeepsScoresAtLeastOne() {
        // This gives three rows: q1 scored 5, q5 scored 1 and q10 scored 5. The caller sets the
        // class before start.
        Intent intent = previewOf("2", "q1", "5", "q5", "1", "q10", "5");
        intent.setClass(context, MakeQuestionActivity.class);
        MakeQuestionActivity preview = start(MakeQuestionActivity.class, intent);
        View screen = preview.getWindow().getDecorView();
        waitForRows(screen, R.id.rv_mq, 3);
        View first = row(screen, R.id.rv_mq, 0);
        assertEquals("李さん（　）中国人です。", text(first, R.id.tv_ebd_title));
        waitForRows(first, R.id.rv_ebd_answer, 4);
        // Options are shown prefixed with a letter by position, B for the second. The right-answer
        // line joins letters, AC for two, and q10, which has no answer, shows a fixed text.
        assertEquals("B：を", text(row(first, R.id.rv_ebd_answer, 1), R.id.tv_error_book_detail_v));
        assertEquals("A", text(first, R.id.tv_ebd_answer_right));
        assertEquals("AC", text(row(screen, R.id.rv_mq, 1), R.id.tv_ebd_answer_right));
        assertEquals("暂无", text(row(screen, R.id.rv_mq, 2), R.id.tv_ebd_answer_right));

        // The explanation block starts hidden and opens when ll_detail is tapped.
        assertEquals(View.GONE, first.findViewById(R.id.ll_vis).getVisibility());
        first.findViewById(R.id.ll_detail).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_vis).getVisibility());
        assertEquals("提示主题用は。", text(first, R.id.tv_detail));

        // The scores trace as follows: q1 goes from 5 to 6 with add; q5 at 1 refuses cut with a
        // toast and stays 1; q1 then goes from 6 to 5 and back to 6, giving 6, 1, 5.
        first.findViewById(R.id.iv_add).performClick();
        waitForRows(screen, R.id.rv_mq, 3);
        assertEquals("6", text(row(screen, R.id.rv_mq, 0), R.id.tv_score));
        row(screen, R.id.rv_mq, 1).findViewById(R.id.iv_cut).performClick();
        assertEquals("分数不能小于1", ShadowToast.getTextOfLatestToast());
        waitForRows(screen, R.id.rv_mq, 3);
        assertEquals("1", text(row(screen, R.id.rv_mq, 1), R.id.tv_score));
        row(screen, R.id.rv_mq, 0).findViewById(R.id.iv_cut).performClick();
        waitForRows(screen, R.id.rv_mq, 3);
        assertEquals("5", text(row(screen, R.id.rv_mq, 0), R.id.tv_score));
        row(screen, R.id.rv_mq, 0).findViewById(R.id.iv_add).performClick();

        // Publish receives the same category and a js holding only question_guid and score per
        // row, in the preview's order and with the edited scores; book_detail_guid is not passed
        // on.
        preview.findViewById(R.id.btn_next).performClick();
        Intent publish = next(preview);
        assertEquals(NextMakeQuestionActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("2", publish.getStringExtra("work_category_id"));
        assertEquals("{\"questionData\":[{\"question_guid\":\"q1\",\"score\":\"6\"},{\"question_guid\":\"q5\",\"score\":\"1\"},"
                + "{\"question_guid\":\"q10\",\"score\":\"5\"}]}", publish.getStringExtra("js"));
    }

    /**
     * Taps a time field, accepts the picker's current choice with confirm, and returns the text it
     * leaves in the field.
     */
    private static String pickTime(Activity screen, int field) {
        screen.findViewById(field).performClick();
        confirm();
        return text(screen.getWindow().getDecorView(), field);
    }

    @Test
    public void publishingStoresTheHomeworkForThePickedClasses() {
        Intent intent = previewOf("2", "q1", "6", "q2", "5");
        intent.setClass(context, NextMakeQuestionActivity.class);
        NextMakeQuestionActivity publish = start(NextMakeQuestionActivity.class, intent);
        String name = ((EditText) publish.findViewById(R.id.et_name_input)).getText().toString();
        // The default name is fourteen digits followed by a fixed suffix for category 2; category
        // 4 gets a different suffix.
        assertTrue(name, name.matches("\\d{14}班级作业"));
        // Picked times are written as year-month-day hours:minutes:seconds, seconds included.
        assertTrue(pickTime(publish, R.id.tv_start_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        String end = pickTime(publish, R.id.tv_end_time);

        publish.findViewById(R.id.tv_nmq_class).performClick();
        // The picker is started for a result; the assert after it shows that the same intent also
        // sits on the plain started list.
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(SelectClassActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("the same start, off the plain list too", pick, next(publish));
        SelectClassActivity select = start(SelectClassActivity.class, pick);
        View screen = select.getWindow().getDecorView();
        waitForRows(screen, R.id.rv_sc, 2);
        assertEquals("班级邀请码：JP2602", text(row(screen, R.id.rv_sc, 1), R.id.tv_class_m2));
        // Ticking the second class and submitting finishes the picker. Its result is fed back to
        // publish by hand, and the class field then shows the picked name followed by a comma.
        row(screen, R.id.rv_sc, 1).findViewById(R.id.ck_ms).performClick();
        select.findViewById(R.id.btn_sub).performClick();
        assertTrue(select.isFinishing());
        shadowOf(publish).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("初二(2)班,", text(publish.getWindow().getDecorView(), R.id.tv_nmq_class));

        ((EditText) publish.findViewById(R.id.et_name_input)).setText("第1课 小测");
        publish.findViewById(R.id.btn_sub).performClick();
        // The server begins with two works, as the empty-input test confirms, so a third entry
        // marks this publish as stored; that entry holds the typed name, only c2, and the chosen
        // end time.
        waitFor(() -> server.db().getAsJsonArray("works").size() == 3);
        JsonObject work = server.db().getAsJsonArray("works").get(2).getAsJsonObject();
        assertEquals("第1课 小测", work.get("work_name").getAsString());
        assertEquals("[\"c2\"]", work.get("class_guids").toString());
        assertEquals(end, work.get("end_time").getAsString());
        // Publishing then starts MainActivity, once the store answer arrives.
        waitFor(() -> shadowOf(publish).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(publish).getComponent().getClassName());

        // This is stored before MainActivity is built, so its class tab reads it when loading the
        // list where the new work appears second.
        SharedPreferencesUtils.saveMyClassNumber(context, 1);
        MainActivity main = start(MainActivity.class);
        View tab = tab(main, R.id.navigation2, MyClassFragment.class);
        waitForRows(tab, R.id.rv_my_class, 2);
        assertEquals("第1课 小测", text(row(tab, R.id.rv_my_class, 1), R.id.tv_hl1));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theTimePickerFitsAPhoneScreenAndHandsOnTheChosenTime() {
        Intent intent = previewOf("2", "q1", "5");
        intent.setClass(context, NextMakeQuestionActivity.class);
        NextMakeQuestionActivity publish = start(NextMakeQuestionActivity.class, intent);
        publish.findViewById(R.id.tv_end_time).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        View ok = dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        int[] at = new int[2];
        ok.getLocationOnScreen(at);
        // 360 by 640 dp at xhdpi is 720 by 1280 pixels, and native graphics gives real measuring,
        // so the OK button's bottom edge must land at or above 1280.
        assertTrue("确定 at " + at[1], at[1] + ok.getHeight() <= 1280);
        android.widget.DatePicker date = find(dialog.getWindow().getDecorView(), android.widget.DatePicker.class);
        android.widget.TimePicker time = find(dialog.getWindow().getDecorView(), android.widget.TimePicker.class);
        // The month is zero-based, so 0 shows as 01. The pickers do not set seconds, so only the
        // text up to the minutes is checked.
        date.updateDate(2027, 0, 15);
        time.setHour(9);
        time.setMinute(30);
        confirm();
        String chosen = text(publish.getWindow().getDecorView(), R.id.tv_end_time);
        assertTrue(chosen, chosen.startsWith("2027-01-15 09:30:"));
    }

    /**
     * Searches depth-first, checking the root and then its children in order, and returns the
     * first view of the type or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void publishingWithoutANameOrAClassShowsItsToast() {
        Intent intent = previewOf("4", "q5", "10");
        intent.setClass(context, NextMakeQuestionActivity.class);
        NextMakeQuestionActivity publish = start(NextMakeQuestionActivity.class, intent);
        assertTrue(((EditText) publish.findViewById(R.id.et_name_input)).getText().toString().endsWith("随堂检测"));
        // On the first tap the name is filled but no class is picked, so the class toast shows.
        // The second tap, with an empty name, shows the name toast instead, so the name is checked
        // before the class.
        publish.findViewById(R.id.btn_sub).performClick();
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_name_input)).setText("");
        publish.findViewById(R.id.btn_sub).performClick();
        assertEquals("输入作业名称", ShadowToast.getTextOfLatestToast());
        // Neither tap stored anything: the server still has its two starting works.
        assertEquals(2, server.db().getAsJsonArray("works").size());
    }

    @Test
    public void backFromPickingClassesAlsoReturnsTheTicks() {
        SelectClassActivity early;
        synchronized (server) { // before the list arrives
            early = start(SelectClassActivity.class);
            early.findViewById(R.id.iv_sc_back).performClick();
        }
        // Leaving before any list arrives still sets a result, with an empty class_guids array.
        assertEquals("{\"class_guids\":[]}", shadowOf(early).getResultIntent().getStringExtra("js"));

        SelectClassActivity select = start(SelectClassActivity.class);
        View screen = select.getWindow().getDecorView();
        waitForRows(screen, R.id.rv_sc, 2);
        row(screen, R.id.rv_sc, 0).findViewById(R.id.ck_ms).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_sc);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder bound first to the ticked row and then to the unticked one shows whether
        // binding sets the box from each row's own state.
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(recycled, 0);
        assertTrue(((CheckBox) recycled.itemView.findViewById(R.id.ck_ms)).isChecked());
        adapter.bindViewHolder(recycled, 1);
        assertFalse("a reused row shows its own tick", ((CheckBox) recycled.itemView.findViewById(R.id.ck_ms)).isChecked());
        // Back returns RESULT_OK with every ticked class as a name and guid pair.
        select.findViewById(R.id.iv_sc_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("{\"class_guids\":[{\"name\":\"初二(1)班\",\"guid\":\"c1\"}]}", shadowOf(select).getResultIntent().getStringExtra("js"));
    }
}
