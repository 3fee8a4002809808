/*
 * Provides static get and save pairs over Android SharedPreferences, where the getter and setter
 * in each pair agree on a file name and a key so that a value written by one is read back by the
 * other. Most settings get a private file of their own. Some append a caller's id to both the file
 * name and the key, and a few, such as HearingNumber, ChoiceNumber, BankTestNumber, GkTest,
 * Version and CutData, keep many id-suffixed keys in one shared file. The class holds no state of
 * its own; all of it lives in the preferences files, and the platform hands out one instance per
 * file name within a process, so a value saved with apply() is seen by the next getter at once
 * while the disk write finishes in the background. Many setters call clear() first, which empties
 * the whole file.
 */
package com.dormerel.jcteacherside.base;

import android.content.Context;
import android.content.SharedPreferences;

import static android.content.Context.MODE_PRIVATE;

/**
 * All members are static, so callers use the class without an instance. Each method needs a
 * Context only to open a preferences file by name in MODE_PRIVATE.
 */
public class SharedPreferencesUtils {

    /**
     * Prefix that goFirst puts on both the file name and the key. The tel value is appended to it,
     * so each tel gets a file of its own.
     */
    private static final String IS_FIRST = "is_first";
    /**
     * Used only for the key in getErrorCode and saveErrorCode. The file name in those methods is
     * the literal text, so changing this constant changes the key in both methods but not the file
     * name, and values saved earlier would no longer be found.
     */
    private static final String ERROR_CODE = "error_code";

    /**
     * The caller's kana string is both the file name and the key. Writing false here makes
     * getKanaIsFirst, whose default is true, report false for that kana from then on.
     */
    public static void setKanaIsFirst(Context context, String kana) {
        SharedPreferences sp = context.getSharedPreferences(kana, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The editor applies clear() before any put in the same edit, whatever the call order, so
        // the file ends up holding only the key written below.
        editor.clear();
        editor.putBoolean(kana, false);
        editor.apply();
    }

    /**
     * Defaults to true when nothing is saved, so it reads true until setFirstAgreement has run
     * once. After that it stays false, since nothing here writes true back.
     */
    public static boolean getFirstAgreement(Context context) {
        SharedPreferences sp = context.getSharedPreferences("isFirstAgreement", MODE_PRIVATE);
        return sp.getBoolean("isFirstAgreement", true);
    }

    public static void setFirstAgreement(Context context) {
        SharedPreferences sp = context.getSharedPreferences("isFirstAgreement", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("isFirstAgreement", false);
        editor.apply();
    }

    /**
     * 局部课程自动跳转听力测试
     */
    public static boolean getAuditionTestListeningTest(Context context, String resourcesId) {
        // The file and the key both carry the resourcesId suffix, so each resource has a file of
        // its own. For example, id "12" reads key AuditionTestListeningTest12 in file
        // AuditionTestListeningTest12, and gets false until saveAuditionTestTest has run with that
        // same id.
        SharedPreferences sp = context.getSharedPreferences("AuditionTestListeningTest" + resourcesId, MODE_PRIVATE);
        return sp.getBoolean("AuditionTestListeningTest" + resourcesId, false);
    }

    /**
     * 获取我的班级课程编号
     */
    public static int getMyClassNumber(Context context) {
        SharedPreferences sp = context.getSharedPreferences("MyClassNumber", MODE_PRIVATE);
        // Returns -1 when no class number has been saved. The setter does not clear, but this file
        // holds only this one key, so the effect is the same.
        return sp.getInt("MyClassNumber", -1);
    }

    /**
     * 保存我的班级课程编号
     */
    public static void saveMyClassNumber(Context context, int number) {
        SharedPreferences sp = context.getSharedPreferences("MyClassNumber", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("MyClassNumber", number);
        editor.apply();
    }

    /**
     * 保存自动跳转编号
     */
    public static void saveAuditionTestTest(Context context, String resourcesId) {
        // Writes true under exactly the file and key that getAuditionTestListeningTest reads, so
        // the prefix text in the two methods must stay identical.
        SharedPreferences sp = context.getSharedPreferences("AuditionTestListeningTest" + resourcesId, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("AuditionTestListeningTest" + resourcesId, true);
        editor.apply();
    }

    /**
     * 获取平铺资源是否已经下载
     */
    public static boolean getIsDownLoadComplete(Context context, String advId) {
        // Each advId has a file of its own. The result is false until saveIsDownLoadComplete runs
        // for that advId, and nothing here writes it back to false.
        SharedPreferences sp = context.getSharedPreferences("IsDownLoadComplete" + advId, MODE_PRIVATE);
        return sp.getBoolean("IsDownLoadComplete" + advId, false);
    }

    /**
     * 保存平铺资源是下载完成
     */
    public static void saveIsDownLoadComplete(Context context, String advId) {
        SharedPreferences sp = context.getSharedPreferences("IsDownLoadComplete" + advId, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("IsDownLoadComplete" + advId, true);
        editor.apply();
    }

    /**
     * 获取平铺资源规则
     */
    public static String getAdvShowRules(Context context, String advId) {
        SharedPreferences sp = context.getSharedPreferences("AdvShowRules" + advId, MODE_PRIVATE);
        // When no rule has been saved for this advId, the string "9999" comes back. Callers
        // receive text, so any numeric use needs parsing.
        return sp.getString("AdvShowRules" + advId, "9999");
    }

    /**
     * 保存平铺资源规则
     */
    public static void saveAdvShowRule(Context context, String advId, String day) {
        SharedPreferences sp = context.getSharedPreferences("AdvShowRules" + advId, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stores day exactly as given, without clear(). Since each advId has a file of its own,
        // other ads' rules are untouched.
        editor.putString("AdvShowRules" + advId, day);
        editor.apply();
    }

    /**
     * 获取平铺资源首次规则
     */
    public static Long getAdvShowRulesDate(Context context, String advId) {
        SharedPreferences sp = context.getSharedPreferences("AdvShowRulesDate" + advId, MODE_PRIVATE);
        // The primitive long default 0 is autoboxed into the returned Long when the advId has no
        // saved date.
        return sp.getLong("AdvShowRulesDate" + advId, 0);
    }

    /**
     * 保存平铺资源首次规则
     */
    public static void saveAdvShowRuleDate(Context context, String advId, Long day) {
        SharedPreferences sp = context.getSharedPreferences("AdvShowRulesDate" + advId, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // putLong takes a primitive, so day is unboxed here, and a null argument throws
        // NullPointerException.
        editor.putLong("AdvShowRulesDate" + advId, day);
        editor.apply();
    }

    /**
     * 个性化课程
     */
    public static String getIndividualization(Context context) {
        SharedPreferences sp = context.getSharedPreferences("saveIndividualization", MODE_PRIVATE);
        // Returns "0" when nothing has been saved.
        return sp.getString("saveIndividualization", "0");
    }

    /**
     * 保存个性化课程
     */
    public static void saveIndividualization(Context context, String Individualization) {
        SharedPreferences sp = context.getSharedPreferences("saveIndividualization", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("saveIndividualization", Individualization);
        editor.apply();
    }

    /**
     * 首次测试课程编号
     */
    public static String getLessonId(Context context) {
        // Returns "-1" when no id is stored. LessonId and LessonIdTwo live in separate files, so
        // saving one never clears the other.
        SharedPreferences sp = context.getSharedPreferences("LessonId", MODE_PRIVATE);
        return sp.getString("LessonId", "-1");
    }

    /**
     * 保存首次测试课程编号
     */
    public static void saveLessonId(Context context, String LessonId) {
        SharedPreferences sp = context.getSharedPreferences("LessonId", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("LessonId", LessonId);
        editor.apply();
    }

    /**
     * 第二次测试课程编号
     */
    public static String getLessonIdTwo(Context context) {
        // Same default of "-1" as getLessonId, but read from the LessonIdTwo file.
        SharedPreferences sp = context.getSharedPreferences("LessonIdTwo", MODE_PRIVATE);
        return sp.getString("LessonIdTwo", "-1");
    }

    /**
     * 保存第二次测试课程编号
     */
    public static void saveLessonIdTwo(Context context, String LessonId) {
        SharedPreferences sp = context.getSharedPreferences("LessonIdTwo", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("LessonIdTwo", LessonId);
        editor.apply();
    }

    /**
     * 算法测试
     */
    public static boolean getListeningTest(Context context, String resourcesId) {
        // Uses the same per-resource scheme as the audition flag but with the ListeningTest
        // prefix, so the two flags for one resourcesId are independent of each other.
        SharedPreferences sp = context.getSharedPreferences("ListeningTest" + resourcesId, MODE_PRIVATE);
        return sp.getBoolean("ListeningTest" + resourcesId, false);
    }

    /**
     * 保存算法测试
     */
    public static void saveListeningTest(Context context, String resourcesId) {
        SharedPreferences sp = context.getSharedPreferences("ListeningTest" + resourcesId, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("ListeningTest" + resourcesId, true);
        editor.apply();
    }

    /**
     * 听力错误次数
     */
    public static int getHearingNumber(Context context, String uid) {
        // Every uid shares the HearingNumber file, each under its own suffixed key. A uid with no
        // entry gets 0.
        SharedPreferences sp = context.getSharedPreferences("HearingNumber", MODE_PRIVATE);
        return sp.getInt("HearingNumber" + uid, 0);
    }

    /**
     * 保存题库测试
     */
    public static void saveBankTestNumber(Context context, String gid, int number) {
        // Unlike the hearing and choice setters, this one does not clear, so counts for different
        // gid values build up side by side in the BankTestNumber file.
        SharedPreferences sp = context.getSharedPreferences("BankTestNumber", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("BankTestNumber" + gid, number);
        editor.apply();
    }

    /**
     * 获取题库测试
     */
    public static int getBankTestNumber(Context context, String gid) {
        SharedPreferences sp = context.getSharedPreferences("BankTestNumber", MODE_PRIVATE);
        // Returns -1, not 0, for a gid with no saved count, so a saved count of 0 can be told
        // apart from no entry.
        return sp.getInt("BankTestNumber" + gid, -1);
    }

    /**
     * 保存听力错误次数
     */
    public static void saveHearingNumber(Context context, String uid, int number) {
        SharedPreferences sp = context.getSharedPreferences("HearingNumber", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Clearing the shared HearingNumber file before the put means only the uid written last
        // keeps a value. For example, saving 3 for uid a and then 5 for uid b leaves
        // getHearingNumber(a) at 0 and getHearingNumber(b) at 5.
        editor.clear();
        editor.putInt("HearingNumber" + uid, number);
        editor.apply();
    }

    /**
     * 听力错误小数点
     */
    public static int getHearingSmallNumber(Context context, String uid) {
        // Same per-uid key layout as HearingNumber, but in a separate HearingSmallNumber file,
        // with 0 when absent.
        SharedPreferences sp = context.getSharedPreferences("HearingSmallNumber", MODE_PRIVATE);
        return sp.getInt("HearingSmallNumber" + uid, 0);
    }

    /**
     * 保存听力错误小数点
     */
    public static void saveHearingSmallNumber(Context context, String uid, int number) {
        SharedPreferences sp = context.getSharedPreferences("HearingSmallNumber", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // As with saveHearingNumber, the clear empties the whole shared file, so entries for other
        // uids are dropped.
        editor.clear();
        editor.putInt("HearingSmallNumber" + uid, number);
        editor.apply();
    }

    /**
     * 选择题次数
     */
    public static int getChoiceNumber(Context context, String uid) {
        // Per-uid key in the shared ChoiceNumber file; returns 0 when that uid has no entry.
        SharedPreferences sp = context.getSharedPreferences("ChoiceNumber", MODE_PRIVATE);
        return sp.getInt("ChoiceNumber" + uid, 0);
    }

    /**
     * 保存选择题次数
     */
    public static void saveChoiceNumber(Context context, String uid, int number) {
        SharedPreferences sp = context.getSharedPreferences("ChoiceNumber", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Clearing first leaves only this uid's count in the ChoiceNumber file.
        editor.clear();
        editor.putInt("ChoiceNumber" + uid, number);
        editor.apply();
    }

    /**
     * 开始测试时间
     */
    public static Long getStartTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("StartTime", MODE_PRIVATE);
        // Returns a boxed Long, 0 when no start time has been saved.
        return sp.getLong("StartTime", 0);
    }

    /**
     * 保存开始测试时间
     */
    public static void setStartTime(Context context, Long StartTime) {
        SharedPreferences sp = context.getSharedPreferences("StartTime", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        // StartTime is unboxed for putLong, so a null argument throws NullPointerException.
        editor.putLong("StartTime", StartTime);
        editor.apply();
    }

    /**
     * Cookies
     */
    public static String getCookies(Context context) {
        SharedPreferences sp = context.getSharedPreferences("Cookies", MODE_PRIVATE);
        // Returns "0", not an empty string, when no cookie text is stored.
        return sp.getString("Cookies", "0");
    }

    /**
     * The setter's name differs from the getter's, but both use the Cookies file and key.
     */
    public static void setUCookies(Context context, String Cookies) {
        SharedPreferences sp = context.getSharedPreferences("Cookies", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("Cookies", Cookies);
        editor.apply();
    }

    /**
     * 是否更新版本
     */
    public static boolean isUpdate(Context context, String code) {
        // Every code shares the isUpdate file, with the code appended to the key. The result is
        // false for any code not saved since the last clear.
        SharedPreferences sp = context.getSharedPreferences("isUpdate", MODE_PRIVATE);
        return sp.getBoolean("isUpdate" + code, false);
    }

    public static void setIsUpdate(Context context, String code) {
        SharedPreferences sp = context.getSharedPreferences("isUpdate", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Because the file is cleared first, only the code saved last stays true. Calling
        // setIsUpdate with B after A makes isUpdate(A) return false again.
        editor.clear();
        editor.putBoolean("isUpdate" + code, true);
        editor.apply();
    }

    public static String getMyLessonId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("MyLessonId", MODE_PRIVATE);
        // Returns "0" when unset. saveMyLessonId writes without clearing, which changes nothing
        // here, since the file holds only this key.
        return sp.getString("MyLessonId", "0");
    }

    public static void saveMyLessonId(Context context, String number) {
        SharedPreferences sp = context.getSharedPreferences("MyLessonId", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("MyLessonId", number);
        editor.apply();
    }

    /**
     * 判断是否闯关成功
     */
    public static String getSaveGkTest(Context context, String code) {
        SharedPreferences sp = context.getSharedPreferences("GkTest", MODE_PRIVATE);
        // Every code shares the GkTest file under its own key. A code with no entry yields the
        // two-field text "0,0", so splitting on the comma always gives two parts.
        return sp.getString("GkTest" + code, "0,0");
    }

    public static void SaveGkTest(Context context, String code, String number) {
        SharedPreferences sp = context.getSharedPreferences("GkTest", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // No clear here, so results saved for other codes in the shared file are kept.
        editor.putString("GkTest" + code, number);
        editor.apply();
    }

    /**
     * 手机号
     */
    public static String getMobile(Context context) {
        // Uses the Mobile1 file and key, which are separate from the Mobile file read by
        // getContactMobile, so the two phone values are stored independently.
        SharedPreferences sp = context.getSharedPreferences("Mobile1", MODE_PRIVATE);
        return sp.getString("Mobile1", "0");
    }

    public static void SaveMobile(Context context, String number) {
        SharedPreferences sp = context.getSharedPreferences("Mobile1", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Mobile1", number);
        editor.apply();
    }


    /**
     * 保存闯关复习成绩
     */
    public static String getSaveGkTestScore(Context context, String code) {
        SharedPreferences sp = context.getSharedPreferences("GkTestScore", MODE_PRIVATE);
        // Same shared-file, per-code layout as GkTest, but in GkTestScore, with the same "0,0"
        // default.
        return sp.getString("GkTestScore" + code, "0,0");
    }

    public static void SaveGkTestScore(Context context, String code, String number) {
        SharedPreferences sp = context.getSharedPreferences("GkTestScore", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Writes without clearing, so scores for other codes stay in the file.
        editor.putString("GkTestScore" + code, number);
        editor.apply();
    }

    /**
     * 是否展示闯关教程
     */
    public static boolean isScoring(Context context) {
        SharedPreferences sp = context.getSharedPreferences("isScoring", MODE_PRIVATE);
        // False until setIsScoring runs; nothing here sets it back to false.
        return sp.getBoolean("isScoring", false);
    }

    public static void setIsScoring(Context context) {
        SharedPreferences sp = context.getSharedPreferences("isScoring", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("isScoring", true);
        editor.apply();
    }

    /**
     * 是否有文件
     */
    public static boolean getIsFile(Context context) {
        // Defaults to false. setIsFile can store either value, and its clear leaves only this key.
        SharedPreferences sp = context.getSharedPreferences("IsFile", MODE_PRIVATE);
        return sp.getBoolean("IsFile", false);
    }

    public static void setIsFile(Context context, boolean b) {
        SharedPreferences sp = context.getSharedPreferences("IsFile", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("IsFile", b);
        editor.apply();
    }

    /**
     * 文件链接
     */
    public static String getFileUrl(Context context) {
        SharedPreferences sp = context.getSharedPreferences("FileUrl", MODE_PRIVATE);
        // Returns an empty string when no link is stored.
        return sp.getString("FileUrl", "");
    }

    public static void setFileUrl(Context context, String b) {
        SharedPreferences sp = context.getSharedPreferences("FileUrl", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("FileUrl", b);
        editor.apply();
    }

    /**
     * 信息完善
     */
    public static boolean isInformationLogin(Context context) {
        // A one-way flag: false until setInformationLogin writes true.
        SharedPreferences sp = context.getSharedPreferences("isInformationLogin", MODE_PRIVATE);
        return sp.getBoolean("isInformationLogin", false);
    }

    public static void setInformationLogin(Context context) {
        SharedPreferences sp = context.getSharedPreferences("isInformationLogin", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("isInformationLogin", true);
        editor.apply();
    }

    /**
     * 是否为注册用户
     */
    public static boolean getIsNewUser(Context context) {
        // Defaults to false, and the only setter writes true, so the flag can be turned on but not
        // off through this class.
        SharedPreferences sp = context.getSharedPreferences("newUser", MODE_PRIVATE);
        return sp.getBoolean("newUser", false);
    }

    public static void setIsNewUser(Context context) {
        SharedPreferences sp = context.getSharedPreferences("newUser", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("newUser", true);
        editor.apply();
    }

    /**
     * mac_id
     */
    public static String getMac_id(Context context) {
        SharedPreferences sp = context.getSharedPreferences("mac_id", MODE_PRIVATE);
        // Returns an empty string when no value is saved.
        return sp.getString("mac_id", "");
    }

    public static void setMac_id(Context context, String mac_id) {
        SharedPreferences sp = context.getSharedPreferences("mac_id", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("mac_id", mac_id);
        editor.apply();
    }

    /**
     * 是否显示单词书
     */
    public static boolean getWordsResult(Context context) {
        SharedPreferences sp = context.getSharedPreferences("WordsResult", MODE_PRIVATE);
        // Defaults to true, so it reads true until setWordsResult(false) has been saved.
        return sp.getBoolean("WordsResult", true);
    }

    public static void setWordsResult(Context context, boolean result) {
        SharedPreferences sp = context.getSharedPreferences("WordsResult", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("WordsResult", result);
        editor.apply();
    }


    /**
     * 用户等级
     */
    public static int getUserLevel(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserLevel", MODE_PRIVATE);
        // Returns 0 when no level is stored.
        return sp.getInt("UserLevel",0);
    }

    public static void setUserLevel(Context context, int level) {
        SharedPreferences sp = context.getSharedPreferences("UserLevel", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putInt("UserLevel", level);
        editor.apply();
    }
    /**
     * 用户头像
     */
    public static String getUserBadge(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserBadge", MODE_PRIVATE);
        // Returns an empty string when no badge is stored.
        return sp.getString("UserBadge", "");
    }

    public static void setUserBadge(Context context,String Badge) {
        SharedPreferences sp = context.getSharedPreferences("UserBadge", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("UserBadge", Badge);
        editor.apply();
    }
    /**
     * 是否设置了性别
     */
    public static boolean getIsSetSex(Context context) {
        // The file and the key are both named getIsSetSex after the getter. setIsSetSex and
        // setIsSetSexFalse both write this one key, with true and false respectively, and it
        // defaults to false.
        SharedPreferences sp = context.getSharedPreferences("getIsSetSex", MODE_PRIVATE);
        return sp.getBoolean("getIsSetSex", false);
    }

    public static void setIsSetSex(Context context) {
        SharedPreferences sp = context.getSharedPreferences("getIsSetSex", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("getIsSetSex", true);
        editor.apply();
    }

    public static void setIsSetSexFalse(Context context) {
        SharedPreferences sp = context.getSharedPreferences("getIsSetSex", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("getIsSetSex", false);
        editor.apply();
    }

    /**
     * 是否展示提示
     */
    public static void setIsShowTip(Context context) {
        // Writes true. getIsShowTip defaults to false, so the flag reads false until this runs.
        SharedPreferences sp = context.getSharedPreferences("setIsShowTip", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("setIsShowTip", true);
        editor.apply();
    }

    public static boolean getIsShowTip(Context context) {
        SharedPreferences sp = context.getSharedPreferences("setIsShowTip", MODE_PRIVATE);
        return sp.getBoolean("setIsShowTip", false);
    }

    /**
     * 是否播放语音 true 为播放
     */
    public static void setIsVoice(Context context, boolean choose) {
        // Stores whichever value is passed; the clear leaves only this key in the file.
        SharedPreferences sp = context.getSharedPreferences("setIsVoice", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("setIsVoice", choose);
        editor.apply();
    }

    public static boolean getIsVoice(Context context) {
        SharedPreferences sp = context.getSharedPreferences("setIsVoice", MODE_PRIVATE);
        // Defaults to false, so voice reads as off until setIsVoice(true) has been saved.
        return sp.getBoolean("setIsVoice", false);
    }

    /**
     * 是否播放视频
     */
    public static void setVideo(Context context, int num) {
        // Stores the int as given. getVideo returns 0 when nothing is stored.
        SharedPreferences sp = context.getSharedPreferences("Video", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putInt("Video", num);
        editor.apply();
    }

    public static int getVideo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("Video", MODE_PRIVATE);
        return sp.getInt("Video", 0);
    }

    /**
     * 是否点击过哪课
     */
    public static boolean getErrorCode(Context context, String wid) {
        // Defaults to true, and saveErrorCode writes false, so this reads true for each wid until
        // that wid has been saved once.
        SharedPreferences sp = context.getSharedPreferences("error_code" + wid, MODE_PRIVATE);
        return sp.getBoolean(ERROR_CODE + wid, true);
    }

    public static void saveErrorCode(Context context, String wid) {
        SharedPreferences sp = context.getSharedPreferences("error_code" + wid, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean(ERROR_CODE + wid, false);
        editor.apply();
    }

    /**
     * 用户登录之后的id
     */
    public static String getUid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("Uid", MODE_PRIVATE);
        // Returns "0" when no uid has been saved.
        return sp.getString("Uid", "0");
    }

    public static void setUid(Context context, String uid) {
        SharedPreferences sp = context.getSharedPreferences("Uid", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("Uid", uid);
        editor.apply();
    }

    /**
     * 用户的一次性的唯一的token
     */
    public static String getToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences("token", MODE_PRIVATE);
        // Returns "0" when no token is stored. The setter's parameter is named uid, but its value
        // is saved as the token.
        return sp.getString("token", "0");
    }

    public static void setToken(Context context, String uid) {
        SharedPreferences sp = context.getSharedPreferences("token", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("token", uid);
        editor.apply();
    }

    /**
     * 用户的code码
     */
    public static String getCode(Context context) {
        SharedPreferences sp = context.getSharedPreferences("codeLogin", MODE_PRIVATE);
        // Returns "0" when no code is stored, read from the codeLogin file.
        return sp.getString("codeLogin", "0");
    }

    public static void setCode(Context context, String uid) {
        SharedPreferences sp = context.getSharedPreferences("codeLogin", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("codeLogin", uid);
        editor.apply();
    }

    /**
     * 是否第一次进入APP
     */
    public static boolean getIsFirstInstall(Context context) {
        SharedPreferences sp = context.getSharedPreferences("IsFirstInstall", MODE_PRIVATE);
        // Defaults to true when nothing is saved. setIsFirstInstall can store either value.
        return sp.getBoolean("IsFirstInstall", true);
    }

    public static void setIsFirstInstall(Context context, boolean IsFirstInstall) {
        SharedPreferences sp = context.getSharedPreferences("IsFirstInstall", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("IsFirstInstall", IsFirstInstall);
        editor.apply();
    }

    /**
     * 点击过哪本书
     */
    public static void goFirst(Context context, String tel) {
        // Creates a file named is_first plus tel and stores false under the same name. Each
        // distinct tel value makes a separate file.
        SharedPreferences sp = context.getSharedPreferences(IS_FIRST + tel, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean(IS_FIRST + tel, false);
        editor.apply();
    }

    /**
     * 单词是否背完
     */
    public static void setIsCompleteWords(Context context, Boolean Complete, String bid) {
        // Complete is a Boolean unboxed by putBoolean, so null throws NullPointerException. Each
        // bid gets a file of its own.
        SharedPreferences sp = context.getSharedPreferences("isCompleteWords" + bid, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("isCompleteWords" + bid, Complete);
        editor.apply();
    }

    public static boolean getIsCompleteWords(Context context, String bid) {
        SharedPreferences sp = context.getSharedPreferences("isCompleteWords" + bid, MODE_PRIVATE);
        // Returns false for a bid that has never been saved.
        return sp.getBoolean("isCompleteWords" + bid, false);
    }

    /**
     * 消息提醒
     */
    public static void setNoticeShow(Context context, String id, Boolean result) {
        // result is a Boolean unboxed for putBoolean, so null throws NullPointerException. Each id
        // gets a file of its own.
        SharedPreferences sp = context.getSharedPreferences("NoticeShow" + id, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("NoticeShow" + id, result);
        editor.apply();
    }

    public static boolean getNoticeShow(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences("NoticeShow" + id, MODE_PRIVATE);
        // Defaults to true, so a notice reads as shown until setNoticeShow stores false for that
        // id.
        return sp.getBoolean("NoticeShow" + id, true);
    }

    /**
     * 是否完成签到
     */
    public static boolean getSignComplete(Context context, String date) {
        // The date text is appended to both the file name and the key, so each distinct date
        // string gets a separate file. A date never saved reads false.
        SharedPreferences sp = context.getSharedPreferences("getSignComplete" + date, MODE_PRIVATE);
        return sp.getBoolean("getSignComplete" + date, false);
    }

    public static void setSignComplete(Context context, String date) {
        SharedPreferences sp = context.getSharedPreferences("getSignComplete" + date, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("getSignComplete" + date, true);
        editor.apply();
    }

    /**
     * 设置排行榜注意问题
     */
    public static void setRankTips(Context context, String date) {
        // One file per date string, holding true once set. getRankTips returns false for any other
        // date.
        SharedPreferences sp = context.getSharedPreferences("RankTips" + date, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("RankTips" + date, true);
        editor.apply();
    }

    public static boolean getRankTips(Context context, String date) {
        SharedPreferences sp = context.getSharedPreferences("RankTips" + date, MODE_PRIVATE);
        return sp.getBoolean("RankTips" + date, false);
    }

    /**
     * 添加联系方式
     */
    public static String getContactWx(Context context) {
        // The Wx, QQ and Mobile contact values each have a file of their own, and each getter
        // returns an empty string when nothing is saved.
        SharedPreferences sp = context.getSharedPreferences("Wx", MODE_PRIVATE);
        return sp.getString("Wx", "");
    }

    public static String getContactQQ(Context context) {
        SharedPreferences sp = context.getSharedPreferences("QQ", MODE_PRIVATE);
        return sp.getString("QQ", "");
    }

    /**
     * Reads the Mobile file, which is separate from the Mobile1 file used by getMobile and
     * SaveMobile.
     */
    public static String getContactMobile(Context context) {
        SharedPreferences sp = context.getSharedPreferences("Mobile", MODE_PRIVATE);
        return sp.getString("Mobile", "");
    }

    public static void setContactWx(Context context, String Wx) {
        SharedPreferences sp = context.getSharedPreferences("Wx", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("Wx", Wx);
        editor.apply();
    }

    public static void setContactQQ(Context context, String QQ) {
        SharedPreferences sp = context.getSharedPreferences("QQ", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("QQ", QQ);
        editor.apply();
    }

    public static void setContactMobile(Context context, String Mobile) {
        SharedPreferences sp = context.getSharedPreferences("Mobile", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("Mobile", Mobile);
        editor.apply();
    }
    /**
     * oid
     */
    public static String getOid(Context context) {
        // Returns an empty string when no Oid is stored.
        SharedPreferences sp = context.getSharedPreferences("Oid", MODE_PRIVATE);
        return sp.getString("Oid", "");
    }
    public static void saveOid(Context context, String Oid) {
        SharedPreferences sp = context.getSharedPreferences("Oid", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("Oid", Oid);
        editor.apply();
    }

    /**
     * LID
     */
    public static int getLid(Context context) {
        // Returns 0 when no lid is stored.
        SharedPreferences sp = context.getSharedPreferences("lid", MODE_PRIVATE);
        return sp.getInt("lid", 0);
    }
    public static void saveLid(Context context, int lid) {
        SharedPreferences sp = context.getSharedPreferences("lid", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putInt("lid", lid);
        editor.apply();
    }
    /**
     * courseName
     */
    public static String getCourseName(Context context) {
        // Returns an empty string when no course name is stored.
        SharedPreferences sp = context.getSharedPreferences("courseName", MODE_PRIVATE);
        return sp.getString("courseName", "");
    }
    public static void saveCourseName(Context context, String courseName) {
        SharedPreferences sp = context.getSharedPreferences("courseName", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("courseName", courseName);
        editor.apply();
    }
    /**
     * courseOPrice
     */
    public static int getCourseOPrice(Context context) {
        // Returns 0 when nothing is stored. courseOPrice and courseDPrice are kept in separate
        // files.
        SharedPreferences sp = context.getSharedPreferences("courseOPrice", MODE_PRIVATE);
        return sp.getInt("courseOPrice", 0);
    }
    public static void saveCourseOPrice(Context context, int coursePrice) {
        SharedPreferences sp = context.getSharedPreferences("courseOPrice", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putInt("courseOPrice", coursePrice);
        editor.apply();
    }
    /**
     * courseDPrice
     */
    public static int getCourseDPrice(Context context) {
        // Returns 0 when nothing is stored, read from the courseDPrice file.
        SharedPreferences sp = context.getSharedPreferences("courseDPrice", MODE_PRIVATE);
        return sp.getInt("courseDPrice", 0);
    }
    public static void saveCourseDPrice(Context context, int coursePrice) {
        SharedPreferences sp = context.getSharedPreferences("courseDPrice", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putInt("courseDPrice", coursePrice);
        editor.apply();
    }

    /**
     * Writes to the CouponDPrice file and key, which getCouponPrice reads back, returning 0 when
     * absent.
     */
    public static void SaveCouponPrice(Context context, int CouponDPrice) {
        SharedPreferences sp = context.getSharedPreferences("CouponDPrice", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putInt("CouponDPrice", CouponDPrice);
        editor.apply();
    }
    public static int getCouponPrice(Context context) {
        SharedPreferences sp = context.getSharedPreferences("CouponDPrice", MODE_PRIVATE);
        return sp.getInt("CouponDPrice", 0);
    }

    /**
     * The parameter is named CouponDPrice, but it is stored as text under CouponID and read by
     * getCouponId, which returns an empty string when absent.
     */
    public static void SaveCouponId(Context context, String CouponDPrice) {
        SharedPreferences sp = context.getSharedPreferences("CouponID", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("CouponID", CouponDPrice);
        editor.apply();
    }
    public static String getCouponId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("CouponID", MODE_PRIVATE);
        return sp.getString("CouponID", "");
    }
    /**
     * 计时器设置
     */
    public static String getTimer(Context context) {
        // Reads Timer with an empty-string default and then maps empty text to "0", so callers get
        // "0" both when nothing is stored and when an empty string was saved.
        String timer = context.getSharedPreferences("Timer", MODE_PRIVATE).getString("Timer", "");
        if (timer.equals("")) {
            return "0";
        } else {
            return timer;
        }
    }
    /**
     * **************************广告播放**********************************
     */
    public static void ChooseResult(Context context, boolean choose) {
        // The file is named ChooseResult but the key is choose. Both names must stay as they are
        // for Choose to read this value back.
        SharedPreferences sp = context.getSharedPreferences("ChooseResult", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("choose", choose);
        editor.apply();
    }

    public static boolean Choose(Context context) {
        // Returns false when nothing is saved.
        return context.getSharedPreferences("ChooseResult", MODE_PRIVATE).getBoolean("choose", false);
    }

    public static void SetShow(Context context, boolean choose) {
        SharedPreferences sp = context.getSharedPreferences("SetShow", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("show", choose);
        editor.apply();
    }

    public static boolean GetSetShow(Context context) {
        // File SetShow, key show; returns false when nothing is saved.
        return context.getSharedPreferences("SetShow", MODE_PRIVATE).getBoolean("show", false);
    }

    public static void SetType1(Context context, boolean choose) {
        SharedPreferences sp = context.getSharedPreferences("SetType1", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("type1", choose);
        editor.apply();
    }

    public static boolean GetSetType1(Context context) {
        // Both type flags default to true, so they read as true until SetType1 or SetType2 stores
        // false.
        return context.getSharedPreferences("SetType1", MODE_PRIVATE).getBoolean("type1", true);
    }

    public static void SetType2(Context context, boolean choose) {
        SharedPreferences sp = context.getSharedPreferences("SetType2", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putBoolean("type2", choose);
        editor.apply();
    }

    public static boolean GetSetType2(Context context) {
        // Reads key type2 from the SetType2 file, returning true when absent.
        return context.getSharedPreferences("SetType2", MODE_PRIVATE).getBoolean("type2", true);
    }
    /**
     * **********************播放器*************************
     */

    //记录播放倍数
    public static void SaveSpeed(Context context, float speed) {
        // Stores the rate as a float under the key speed in the Speed file. The clear leaves only
        // that key.
        SharedPreferences sp = context.getSharedPreferences("Speed", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putFloat("speed", speed);
        editor.apply();
    }

    public static float getSpeed(Context context) {
        // The int literal 1 is widened to 1.0f and returned when no speed has been saved.
        return context.getSharedPreferences("Speed", MODE_PRIVATE).getFloat("speed", 1);
    }

    //滑动位置
    public static void seek(Context context, int progress) {
        SharedPreferences sp = context.getSharedPreferences("Seek", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putInt("progress", progress);
        editor.apply();
    }

    public static int getSeek(Context context) {
        // Returns -1 when no position is saved, which sets it apart from a saved position of 0.
        return context.getSharedPreferences("Seek", MODE_PRIVATE).getInt("progress", -1);
    }

    //当前播放单词书ID
    public static void SaveBid(Context context, String bid) {
        SharedPreferences sp = context.getSharedPreferences("Bid", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.putString("bid", bid);
        editor.apply();
    }

    public static String getSBid(Context context) {
        // Returns an empty string when no bid is saved. The key is lowercase bid in the Bid file.
        return context.getSharedPreferences("Bid", MODE_PRIVATE).getString("bid", "");
    }
    /**
     * *********读取顺序********
     * */
    //获取版本号
    public static String getVersion(Context context, String bid) {
        // The Version file keeps one entry per bid, with the bid itself as the key, and returns
        // "0" for a bid never saved.
        return context.getSharedPreferences("Version", MODE_PRIVATE).getString(bid, "0");
    }

    /**
     * The argument order is version, then bid, which is the reverse of saveCutData's bid, then
     * result. Swapping them would store the value under the wrong key.
     */
    public static void saveVersion(Context context, String version, String bid) {
        SharedPreferences sp = context.getSharedPreferences("Version", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(bid, version);
        editor.apply();
    }

    //获取单书下载需要补全的数据
    public static boolean getBookComplete(Context context, String bid) {
        // Reads the BookComplete file keyed directly by bid, returning false when absent.
        SharedPreferences sp = context.getSharedPreferences("BookComplete", MODE_PRIVATE);
        return sp.getBoolean(bid, false);
    }
    /**
     * *********数据更新********
     * */
    //获取单书切分的数据
    public static String getCutData(Context context, String bid) {
        // One entry per bid in the shared CutData file; returns "0" for a bid never saved.
        return context.getSharedPreferences("CutData", MODE_PRIVATE).getString(bid, "0");
    }
    public static void saveCutData(Context context, String bid,String result) {
        SharedPreferences sp = context.getSharedPreferences("CutData", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Writes without clearing, so entries for other bids stay in the file.
        editor.putString(bid, result);
        editor.apply();
    }
    /**
     * 是否更新了数据库
     */
    public static boolean updateDataBase(Context context) {
        // A one-way flag: false until saveUpdateDataBase writes true, and nothing here resets it.
        SharedPreferences sp = context.getSharedPreferences("updateDataBase", MODE_PRIVATE);
        return sp.getBoolean("updateDataBase", false);
    }
    public static void saveUpdateDataBase(Context context) {
        SharedPreferences sp = context.getSharedPreferences("updateDataBase", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("updateDataBase", true);
        editor.apply();
    }

    /**
     * 假名测试中是否为第一次
     */
    public static boolean getKanaIsFirst(Context context, String kana) {
        // Reads the file and key named by the kana string itself, so it matches setKanaIsFirst. It
        // returns true until that method has stored false for the same kana.
        SharedPreferences sp = context.getSharedPreferences(kana, MODE_PRIVATE);
        return sp.getBoolean(kana, true);
    }
}
