/*
 * Exercises the teacher's class screens against the server: the My Class tab with its class
 * spinner and homework list, a homework's questions, the class report, and the class, member and
 * application management screens. Every test signs in first. The setup stores class choice 0, so
 * the first load asks for the same class the spinner picks by default. Tests act through real
 * views, then poll with waitFor, waitForRows and waitForCount until the asynchronous loads fill
 * the lists. Changes are checked both on screen and in server.db(), where teacherClass finds a
 * class record by guid.
 */
package com.dormerel.jcteacherside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dormerel.jcteacherside.base.SharedPreferencesUtils;
import com.dormerel.jcteacherside.myClass.ClassQuestionDetailActivity;
import com.dormerel.jcteacherside.myClass.CreateClassActivity;
import com.dormerel.jcteacherside.myClass.ManageClassActivity;
import com.dormerel.jcteacherside.myClass.MemberAuditActivity;
import com.dormerel.jcteacherside.myClass.MemberManagementActivity;
import com.dormerel.jcteacherside.myClass.MyClassDetailActivity;
import com.dormerel.jcteacherside.myClass.MyClassFragment;
import com.dormerel.jcteacherside.pop.InvitationPopWindow;
import com.dormerel.jcteacherside.question.LookDetailActivity;
import com.dormerel.jcteacherside.report.ReportActivity;
import com.dormerel.jcteacherside.report.fragment.ReportFragment1;
import com.dormerel.jcteacherside.report.fragment.ReportFragment2;
import com.dormerel.jcteacherside.report.fragment.ReportFragment3;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My Class tab, homework questions, report, classes, class detail, members. */
public class MyClassFlowTest extends AppTest {

    @Before
    public void signedIn() {
        signIn();
        // the first class was chosen before, so the first list asks for it (no race with the spinner's first pick)
        SharedPreferencesUtils.saveMyClassNumber(context, 0);
    }


    /**
     * Reads the adapter's item count, so it works even when no row views exist; the adapter must
     * already be set.
     */
    private static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Checks for a null adapter first, since a list may have none until its data arrives. It
     * compares item counts, so it also works for zero rows, where there is no row view to wait on.
     */
    private static void waitForCount(View root, int id, int rows) {
        waitFor(() -> ((RecyclerView) root.findViewById(id)).getAdapter() != null && count(root, id) == rows);
    }


    /**
     * Linear search of the classes array by class_guid. It returns null once a class has been
     * deleted, which the delete tests assert.
     */
    private static JsonObject teacherClass(JsonObject db, String guid) {
        for (com.google.gson.JsonElement c : db.getAsJsonArray("classes"))
            if (c.getAsJsonObject().get("class_guid").getAsString().equals(guid)) return c.getAsJsonObject();
        return null;
    }

    @Test
    public void myClassListsTheChosenClassesWorkAndRemembersTheChoice() {
        MainActivity main = start(MainActivity.class);
        View tab = tab(main, R.id.navigation2, MyClassFragment.class);
        Spinner spinner = tab.findViewById(R.id.spinner);
        // Waits until the spinner holds both class names before reading them.
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 2);
        assertEquals("初二(2)班", spinner.getAdapter().getItem(1));
        // Lays the tab out so row views exist for row() to read.
        layout(tab);
        waitForRows(tab, R.id.rv_my_class, 2);
        assertEquals("第1课 班级作业", text(row(tab, R.id.rv_my_class, 0), R.id.tv_hl1));
        assertEquals("提交：2/2", text(row(tab, R.id.rv_my_class, 0), R.id.tv_hl2));
        assertEquals("初二(1)班 ", text(row(tab, R.id.rv_my_class, 0), R.id.tv_hl3));
        // btn_tt empties the list and btn_hw brings back the two homework rows; counts are used
        // because an empty list has no rows to wait on.
        tab.findViewById(R.id.btn_tt).performClick();
        waitForCount(tab, R.id.rv_my_class, 0);
        tab.findViewById(R.id.btn_hw).performClick();
        waitForCount(tab, R.id.rv_my_class, 2);

        // the spinner reports the choice before it has a row view
        spinner.setSelection(1);
        // The choice is stored as position 1 before the list reloads for the second class, which
        // has one homework.
        waitFor(() -> SharedPreferencesUtils.getMyClassNumber(main) == 1);
        waitForRows(tab, R.id.rv_my_class, 1);
        assertEquals("提交：1/1", text(row(tab, R.id.rv_my_class, 0), R.id.tv_hl2));
        row(tab, R.id.rv_my_class, 0).findViewById(R.id.tv_look_report).performClick();
        // The report, audit and member buttons all carry the chosen class c2; audit and members
        // pass it under the extra named uid.
        assertEquals("c2", next(main).getStringExtra("class_guid"));
        tab.findViewById(R.id.iv_green1).performClick();
        Intent audit = next(main);
        assertEquals(MemberAuditActivity.class.getName(), audit.getComponent().getClassName());
        assertEquals("c2", audit.getStringExtra("uid"));
        tab.findViewById(R.id.iv_red1).performClick();
        Intent members = next(main);
        assertEquals(MemberManagementActivity.class.getName(), members.getComponent().getClassName());
        assertEquals("c2", members.getStringExtra("uid"));
        tab.findViewById(R.id.ll_my_class_m).performClick();
        assertEquals(ManageClassActivity.class.getName(), next(main).getComponent().getClassName());

        // A new MainActivity restores spinner position 1 from the stored choice.
        View again = tab(start(MainActivity.class), R.id.navigation2, MyClassFragment.class);
        waitFor(() -> ((Spinner) again.findViewById(R.id.spinner)).getSelectedItemPosition() == 1);
    }

    @Test
    public void aRememberedChoicePastTheListFallsBackToTheFirstClass() {
        // Stored choice 5 lies past the two classes, so the spinner falls back to position 0 and
        // still loads that class's two rows.
        SharedPreferencesUtils.saveMyClassNumber(context, 5);
        View tab = tab(start(MainActivity.class), R.id.navigation2, MyClassFragment.class);
        waitForRows(tab, R.id.rv_my_class, 2);
        assertEquals(0, ((Spinner) tab.findViewById(R.id.spinner)).getSelectedItemPosition());
    }

    @Test
    public void aHomeworksQuestionsShowUnderNumberedTabs() {
        // The screen takes the homework guid as the work_guid extra and shows one tab per
        // question, numbered from 1.
        LookDetailActivity detail = start(LookDetailActivity.class, new Intent(context, LookDetailActivity.class).putExtra("work_guid", "w1"));
        View screen = detail.getWindow().getDecorView();
        waitForRows(screen, R.id.rv_error_book_detail, 3);
        assertEquals("3", text(row(screen, R.id.rv_error_book_detail, 2), R.id.tv_error_book_detail_h));
        assertEquals("李さん（　）中国人です。", text(screen, R.id.tv_ebd_title));
        assertEquals("单选题", text(screen, R.id.tv_type));
        assertEquals("A", text(screen, R.id.tv_ebd_answer_right));
        // Tapping the third tab switches the title, the answer list and the explanation to that
        // question.
        row(screen, R.id.rv_error_book_detail, 2).performClick();
        assertEquals("把“是中国人吗？”译成日语", text(screen, R.id.tv_ebd_title));
        waitForRows(screen, R.id.rv_ebd_answer, 3);
        assertEquals("C：中国人ではありません", text(row(screen, R.id.rv_ebd_answer, 2), R.id.tv_error_book_detail_v));
        assertEquals("句末加か表示疑问。", text(screen, R.id.tv_detail));
    }

    @Test
    public void theReportComputesTheOverviewStudentsAndKnowledgePoints() {
        MainActivity main = start(MainActivity.class);
        View tab = tab(main, R.id.navigation2, MyClassFragment.class);
        waitForRows(tab, R.id.rv_my_class, 2);
        // The second homework has no submissions, so its report button only shows a toast.
        row(tab, R.id.rv_my_class, 1).findViewById(R.id.tv_look_report).performClick();
        assertEquals("暂无学生提交作业，无法查看报告！", ShadowToast.getTextOfLatestToast());
        row(tab, R.id.rv_my_class, 0).findViewById(R.id.tv_look_report).performClick();
        Intent open = next(main);
        assertEquals(ReportActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("c1", open.getStringExtra("class_guid"));

        ReportActivity report = start(ReportActivity.class, open);
        TabLayout tabs = report.findViewById(R.id.tb_re);
        assertEquals("学生学情", tabs.getTabAt(1).getText().toString());
        View overall = null, students = null, points = null;
        // The fragments are found by class: ReportFragment1 holds the overview, ReportFragment3
        // the students and ReportFragment2 the knowledge points.
        for (Fragment f : report.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportFragment1) overall = f.requireView();
            if (f instanceof ReportFragment3) students = f.requireView();
            if (f instanceof ReportFragment2) points = f.requireView();
        }
        View o = overall;
        // Waits on tv_re2 as the sign that the overview has loaded, then reads the other fields
        // filled by the same load.
        waitFor(() -> text(o, R.id.tv_re2).equals("/20"));
        assertEquals("12", text(o, R.id.tv_re1));
        assertEquals("20", text(o, R.id.tv_re3));
        assertEquals("5", text(o, R.id.tv_re4));
        assertEquals("107s", text(o, R.id.tv_re5));
        // The pie has two shares, and the first one is 50.
        java.util.List<PieEntry> shares = ((PieChart) o.findViewById(R.id.pc)).getData().getDataSet().getEntries();
        assertEquals(2, shares.size());
        assertEquals("优秀", shares.get(0).getLabel());
        assertEquals(50f, shares.get(0).getValue(), 0f);
        assertEquals("不及格", shares.get(1).getLabel());

        waitForRows(students, R.id.rv_re3, 2);
        assertEquals("张三", text(row(students, R.id.rv_re3, 0), R.id.tv_item_re1));
        assertEquals("100%", text(row(students, R.id.rv_re3, 0), R.id.tv_item_re2));
        assertEquals("25%", text(row(students, R.id.rv_re3, 1), R.id.tv_item_re2));
        assertEquals("95s", text(row(students, R.id.rv_re3, 1), R.id.tv_item_re3));
        waitForRows(points, R.id.rv_re2, 2);
        assertEquals("判断句 は～です", text(row(points, R.id.rv_re2, 0), R.id.tv_item_re1));
        assertEquals("10", text(row(points, R.id.rv_re2, 0), R.id.tv_item_re2));
        // Knowledge point accuracy is shown with one decimal place, as in 75.0%.
        assertEquals("75.0%", text(row(points, R.id.rv_re2, 0), R.id.tv_item_re3));
        assertEquals("50.0%", text(row(points, R.id.rv_re2, 1), R.id.tv_item_re3));
        ((ViewPager) report.findViewById(R.id.vp_re)).setCurrentItem(2);
        assertTrue(tabs.getTabAt(2).isSelected());
    }

    @Test
    public void classesAreCreatedInvitedToDeletedAndOpened() {
        ManageClassActivity manage = start(ManageClassActivity.class);
        View screen = manage.getWindow().getDecorView();
        waitForRows(screen, R.id.rv_mc, 2);
        manage.findViewById(R.id.iv_add_class).performClick();
        // The create screen is started from the intent the add button launched.
        CreateClassActivity create = start(CreateClassActivity.class, next(manage));
        // Submitting with an empty name is refused with a toast and nothing is sent.
        create.findViewById(R.id.btn_add_sub).performClick();
        assertEquals("请输入班级名称", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_name_input)).setText("初三(1)班");
        ((EditText) create.findViewById(R.id.et_year_input)).setText("2027");
        ((Switch) create.findViewById(R.id.sw_input2)).setChecked(true);
        create.findViewById(R.id.btn_add_sub).performClick();
        waitFor(create::isFinishing);
        // Returning to the manage screen reloads it, so the new class appears as a third row.
        returnTo(manage);
        waitForRows(screen, R.id.rv_mc, 3);
        View created = row(screen, R.id.rv_mc, 2);
        assertEquals("初三(1)班", text(created, R.id.tv_class_m1));
        assertEquals("年份：2027届", text(created, R.id.tv_class_m3));
        // Turning on the switch stores join_check_flag Y in the new class record.
        assertEquals("Y", server.db().getAsJsonArray("classes").get(2).getAsJsonObject().get("join_check_flag").getAsString());

        // An invitation from class c2's row adds the invited person to c2's members, at index 1.
        row(screen, R.id.rv_mc, 1).findViewById(R.id.btn_mc_invitation).performClick();
        PopupWindow pop = latestPopup();
        assertTrue(pop instanceof InvitationPopWindow && pop.isShowing());
        ((EditText) pop.getContentView().findViewById(R.id.et_pop_invitation_name)).setText("孙七");
        ((EditText) pop.getContentView().findViewById(R.id.et_pop_invitation_phone)).setText("13900000007");
        pop.getContentView().findViewById(R.id.btn_pop_invitation).performClick();
        waitFor(() -> !pop.isShowing());
        // Closing the invitation popup restores window alpha 1.
        assertEquals(1f, manage.getWindow().getAttributes().alpha, 0f);
        JsonArray members = teacherClass(server.db(), "c2").getAsJsonArray("members");
        assertEquals("孙七", members.get(1).getAsJsonObject().get("class_user_name").getAsString());

        // Delete asks first; after confirm, class c2 is gone from both the server and the list.
        row(screen, R.id.rv_mc, 1).findViewById(R.id.iv_delete).performClick();
        confirm();
        waitForCount(screen, R.id.rv_mc, 2);
        assertEquals(null, teacherClass(server.db(), "c2"));

        // After the delete, row 0 is still class c1, and its detail button passes c1 as uid.
        row(screen, R.id.rv_mc, 0).findViewById(R.id.btn_detail).performClick();
        Intent detail = next(manage);
        assertEquals(MyClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c1", detail.getStringExtra("uid"));
    }

    @Test
    public void theClassDetailShowsSavesSwitchesRemovesMembersAndDeletes() {
        Intent intent = new Intent(context, MyClassDetailActivity.class).putExtra("uid", "c1");
        MyClassDetailActivity detail = start(MyClassDetailActivity.class, intent);
        View screen = detail.getWindow().getDecorView();
        // Waits on the invite code as the sign that the class has loaded.
        waitFor(() -> text(screen, R.id.tv_class_code).equals("邀请码: JP2601"));
        assertEquals("初二(1)班", text(screen, R.id.tv_class_title));
        assertEquals("王老师", text(screen, R.id.tv_class_name));
        // sw_input2 mirrors join_check_flag and sw_input mirrors can_quit_flag; each click writes
        // the flipped value to the server.
        Switch check = detail.findViewById(R.id.sw_input2), quit = detail.findViewById(R.id.sw_input);
        assertTrue(check.isChecked());
        assertFalse(quit.isChecked());
        quit.performClick();
        waitFor(() -> teacherClass(server.db(), "c1").get("can_quit_flag").getAsString().equals("Y"));
        check.performClick();
        waitFor(() -> teacherClass(server.db(), "c1").get("join_check_flag").getAsString().equals("N"));
        // Reopening the screen reads the saved flags back.
        MyClassDetailActivity reopened = start(MyClassDetailActivity.class, intent);
        waitFor(() -> ((Switch) reopened.findViewById(R.id.sw_input)).isChecked());
        assertFalse(((Switch) reopened.findViewById(R.id.sw_input2)).isChecked());

        waitForRows(screen, R.id.rv_mm, 2);
        // Removing the first member after confirm leaves one row, the second member.
        row(screen, R.id.rv_mm, 0).findViewById(R.id.btn_ca4).performClick();
        confirm();
        waitForCount(screen, R.id.rv_mm, 1);
        assertEquals("赵六", text(row(screen, R.id.rv_mm, 0), R.id.tv_ca1));

        // Leaving the class after confirm deletes c1 on the server and finishes the screen.
        detail.findViewById(R.id.iv_my_class_exit).performClick();
        confirm();
        waitFor(detail::isFinishing);
        assertEquals(null, teacherClass(server.db(), "c1"));
    }

    @Test
    public void approvingAndRefusingApplicationsReloadsTheList() {
        MemberAuditActivity audit = start(MemberAuditActivity.class, new Intent(context, MemberAuditActivity.class).putExtra("uid", "c1"));
        View screen = audit.getWindow().getDecorView();
        waitForRows(screen, R.id.rv_ma, 2);
        assertEquals("姓名：李四", text(row(screen, R.id.rv_ma, 0), R.id.tv_ca1));
        assertEquals("加入班级：初二(1)班", text(row(screen, R.id.rv_ma, 0), R.id.tv_ca2));
        // btn_ca5 approves: the applicant is appended to c1's members. btn_ca4 refuses: the second
        // application's status becomes 3.
        row(screen, R.id.rv_ma, 0).findViewById(R.id.btn_ca5).performClick();
        // Waits for the count to drop, then for the row view, so the read sees the reloaded row.
        waitForCount(screen, R.id.rv_ma, 1);
        waitForRows(screen, R.id.rv_ma, 1);
        assertEquals("姓名：王五", text(row(screen, R.id.rv_ma, 0), R.id.tv_ca1));
        row(screen, R.id.rv_ma, 0).findViewById(R.id.btn_ca4).performClick();
        waitForCount(screen, R.id.rv_ma, 0);
        JsonArray members = teacherClass(server.db(), "c1").getAsJsonArray("members");
        assertEquals(3, members.size());
        assertEquals("李四", members.get(2).getAsJsonObject().get("class_user_name").getAsString());
        assertEquals("3", server.db().getAsJsonArray("applications").get(1).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void deletingAMemberAsksThenRemovesIt() {
        MemberManagementActivity manage = start(MemberManagementActivity.class, new Intent(context, MemberManagementActivity.class).putExtra("uid", "c1"));
        View screen = manage.getWindow().getDecorView();
        waitForRows(screen, R.id.rv_mm, 2);
        // Row 1 shows the second member's phone number.
        assertEquals("13900000002", text(row(screen, R.id.rv_mm, 1), R.id.tv_ca2));
        row(screen, R.id.rv_mm, 1).findViewById(R.id.btn_ca4).performClick();
        confirm();
        waitForCount(screen, R.id.rv_mm, 1);
        assertEquals(1, teacherClass(server.db(), "c1").getAsJsonArray("members").size());
    }

    @Test
    public void theClassQuestionDetailClosesOnBack() {
        // Started without extras; the back icon only finishes the screen.
        ClassQuestionDetailActivity detail = start(ClassQuestionDetailActivity.class);
        detail.findViewById(R.id.iv_cqd_back).performClick();
        assertTrue(detail.isFinishing());
    }
}
