/*
 * Collects the app's server addresses and request paths as static String fields, read without
 * creating an instance. Most fields are relative paths starting with "/api/" and carry no host, so
 * a base address has to be put in front of them before they form a full address. A smaller group
 * is built at class initialization by joining url or url2 with a path, giving complete addresses.
 * Only APP_ID is final; every other field can be reassigned at runtime, but the joined fields keep
 * whatever url and url2 held when the class was initialized.
 */
package com.dormerel.jcteacherside.base;

/**
 * The static initializers run once, in the textual order of the fields, when the class is first
 * initialized, for example on the first read of a non-final field.
 */
public class Constant {
    /**
     * As a final String assigned a literal, APP_ID is a compile-time constant, so code that reads
     * it gets the value inlined; changing it needs those readers recompiled, not only this class.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Display name kept as a mutable static; no other field here is derived from it.
     */
    public static String appName = "大外教师端";
    /**
     * url ends with a slash and the paths joined to it, such as "learn/getUserInfo.php?uid=",
     * start without one, so each derived address has exactly one separator between host and path.
     */
    public static String url = "https://www.learn-portal.example/";
    /**
     * url and url2 must stay declared above the fields that use them: moving them below would turn
     * those simple-name references into illegal forward references, a compile error.
     */
    public static String url2 = "http://www.live-portal.example/";
    /**
     * Base address with a trailing slash; no field in this class is derived from it.
     */
    public static String mainImageUrl = "http://foo.learn-portal.example/";
    /**
     * mainUrl has no trailing slash while each "/api/" path begins with one, so mainUrl + homePage
     * gives a single slash between them, whereas url + homePage would give two.
     */
    public static String mainUrl = "https://www.class-portal.example";
    /**
     * homePage and newHomePage are distinct paths, one under "/api/reciteWords/" and one directly
     * under "/api/", so choosing between the two fields chooses a different endpoint.
     */
    public static String homePage = "/api/reciteWords/homePage";
    public static String newHomePage = "/api/homePage";
    public static String userAllBookList = "/api/userAllBookList";
    public static String getBookDetailData = "/api/getBookDetailData";
    public static String userChangeBookLearnSchedule = "/api/userChangeBookLearnSchedule";
    public static String microlectureListByGuid = "/api/microlectureListByGuid";
    public static String wordGroupListByGuid = "/api/wordGroupListByGuid";
    public static String homeworkListByGuid = "/api/homeworkListByGuid";
    public static String voiceTaskListByGuid = "/api/voiceTaskListByGuid";
    public static String classTestListByGuid = "/api/classTestListByGuid";
    public static String wordDetailListData = "/api/wordDetailListData";
    /**
     * Holds a path under "/api/studentsClass/", while classMemberListT further down holds
     * "/api/classMemberList"; the two fields are different paths despite the shared stem.
     */
    public static String classMemberList = "/api/studentsClass/classMemberList";
    public static String timeReViewList = "/api/reciteWords/timeReViewList";
    public static String questionTypesList = "/api/reciteWords/questionTypesList";
    public static String masteryDegreeList = "/api/reciteWords/masteryDegreeList";
    public static String loginNewUrl = "/api/crestedIbisLogin";
    public static String taskSTUList = "/api/task/taskSTUList";
    public static String wordTaskSTUList = "/api/task/wordTaskSTUList";
    public static String sourceTaskSTUList = "/api/task/sourceTaskSTUList";
    /**
     * The field name and the last path segment differ here: picTaskSTUList holds
     * ".../taskImageOrVoiceSource".
     */
    public static String picTaskSTUList = "/api/task/taskImageOrVoiceSource";
    public static String menberTeskstdReplyCreate = "/api/task/menberTeskstdReplyCreate";
    public static String putAwayBook = "/api/reciteWords/putAwayBook";
    public static String notReViewList = "/api/reciteWords/notReViewList";
    public static String haveReViewList = "/api/reciteWords/haveReViewList";
    public static String microlectureDetail = "/api/microlecture/microlectureDetail";
    public static String createErrorQuestionFolder = "/api/createErrorQuestionFolder";
    public static String microlectureAllBook = "/api/microlecture/microlectureAllBook";
    public static String microlectureAddBook = "/api/microlecture/microlectureAddBook";
    public static String recordUserLookWordsData = "/api/recordUserLookWordsData";
    public static String microlectureLesson = "/api/microlecture/microlectureLesson";
    public static String knowledgeDetail = "/api/microlecture/knowledgeDetail";
    public static String microlectureKnowledge = "/api/microlecture/microlectureKnowledge";
    public static String saveWordQuestion = "/api/reciteWords/saveWordQuestion";
    public static String saveReviewWordQuestion = "/api/reciteWords/saveReviewWordQuestion";
    public static String reviewTodayList = "/api/reciteWords/reviewTodayList";
    public static String reviewListData = "/api/reciteWords/reviewListData";
    public static String recordStuAnswer = "/api/recordStuAnswer";
    public static String sourceShareList = "/api/boutiqueResource/sourceShareList";
    public static String createErrorQuestion = "/api/createErrorQuestion";
    public static String recordStuErrorExerciseAnswer = "/api/recordStuErrorExerciseAnswer";
    public static String stuReport = "/api/stuReport";
    public static String graspClick = "/api/reciteWords/graspClick";
    public static String reviewHome = "/api/reciteWords/reviewHome";
    public static String stochastic = "/api/reciteWords/stochastic";
    public static String homeworkStuList = "/api/homeworkStuList";
    public static String classTestStuList = "/api/classTestStuList";
    public static String questionWordListData = "/api/reciteWords/questionWordListData";
    public static String learningTaskSettingSave = "/api/reciteWords/learningTaskSettingSave";
    public static String delPersonalBook = "/api/reciteWords/delPersonalBook";
    public static String learningProgress = "/api/reciteWords/learningProgress";
    public static String allBookWithWord = "/api/reciteWords/allBookWithWord";
    /**
     * The field is named reciteWords, but its value ends in "selectLesson"; go by the value, not
     * the name, when matching fields to endpoints.
     */
    public static String reciteWords = "/api/reciteWords/selectLesson";
    public static String finishWordQuestion = "/api/reciteWords/finishWordQuestion";
    public static String errorQuestionExerciseList = "/api/errorQuestionExerciseList";
    public static String personalBookcase = "/api/reciteWords/personalBookcase";
    public static String searchIndex = "/api/search/index";
    /**
     * Named with a "Bean" suffix, but it holds a path ending in learningTaskSettingShow, like
     * every other field a plain String.
     */
    public static String taskSettingShowBean = "/api/reciteWords/learningTaskSettingShow";
    public static String studentsReplyingAgain = "/api/task/studentsReplyingAgain";
    public static String reciteWordsAddBook = "/api/reciteWords/reciteWordsAddBook";
    public static String homeworkDetail = "/api/homeworkDetail";
    public static String errorQuestionDashboard = "/api/errorQuestionDashboard";
    public static String myErrorQuestionList = "/api/myErrorQuestionList";
    public static String delErrorQuestionFolder = "/api/delErrorQuestionFolder";
    public static String delErrorQuestion = "/api/delErrorQuestion";
    public static String userChangeBook = "/api/userChangeBook";
    public static String homeworkRrrorQuestionList = "/api/homeworkRrrorQuestionList";
    /**
     * Joined once from url; the value stops at "uid=", so the uid value has to be appended, e.g. a
     * uid of 42 gives a query of "?uid=42"; getClockTime below follows the same pattern.
     */
    public static String getUserInfo = url + "learn/getUserInfo.php?uid=";
    public static String getClockTime = url + "learn/getClockTime.php?uid=";
    /**
     * Unlike getUserInfo, getTheme already carries its full query string and is complete as is;
     * any further parameter would need "&", not "?".
     */
    public static String getTheme = url + "more/getTheme.php?title=tasktheme&type=1";
    /**
     * These two are joined from url2 and carry no query string.
     */
    public static String postGetPublicLessonRoomData = url2 + "live/getPublicLessonRoomData";
    public static String postGetLiveDetailById = url2 + "live/getLiveDetailById";
    public static String exerciseQuestionAgain = "/api/exerciseQuestionAgain";
    public static String questionRelatedLinks = "/api/questionRelatedLinks";
    public static String spokenCategoryShow = "/api/spoken/spokenCategoryShow";
    public static String spokenWordSTUList = "/api/spoken/spokenWordSTUList";
    public static String unLearnWordList = "/api/word/unLearnWordList";
    public static String graspLearnWordList = "/api/word/graspLearnWordList";
    public static String learnWordList = "/api/word/learnWordList";
    public static String todayLearnWordList = "/api/word/todayLearnWordList";
    public static String applyJoinClass = "/api/applyJoinClass";
    public static String userClassDetail = "/api/userClassDetail";
    public static String userQuitClass = "/api/userQuitClass";
    public static String updateClassUserData = "/api/updateClassUserData";
    public static String userPushList = "/api/push/userPushList";
    public static String updateUserBaseData = "/api/updateUserBaseData";
    public static String getSchoolListData = "/api/getSchoolListData";
    public static String userPushAllRead = "/api/push/userPushAllRead";
    public static String crestedIbisLoginCode = "/api/crestedIbisLoginCode";
    public static String getGradeListData = "/api/getGradeListData";
    public static String getStuUserInfo = "/api/getStuUserInfo";
    /**
     * Another url2-derived group under "nw/", plus detailUrl and recordUserTag under other
     * folders; as with every joined field, reassigning url2 later leaves these values unchanged.
     */
    public static String getHomeData = url2 + "nw/getUserHomeData";
    public static String postGetUserQuestion = url2 + "nw/getUserQuestion";
    public static String postAddUserQuestionRecord = url2 + "nw/addUserQuestionRecord";
    public static String detailUrl = url2 + "wushiyin/getKanaBaseData";
    public static String recordUserTag = url2 + "Apicommon/recordUserTag";
    /**
     * The remaining fields are again relative "/api/" paths with no host, so the single-slash join
     * with mainUrl noted above applies to them too.
     */
    public static String createClass = "/api/createClass";
    public static String delClass = "/api/delClass";
    public static String classList = "/api/classList";
    public static String classApplyList = "/api/classApplyList";
    public static String passORrefusedClassApply = "/api/passORrefusedClassApply";
    public static String classMemberListT = "/api/classMemberList";
    public static String delClassMember = "/api/delClassMember";
    public static String classFirst = "/api/classFirst";
    public static String getQestionDataByGuid = "/api/getQestionDataByGuid";
    /**
     * teaClassTestListByGuid and teaHomeworkListByGuid sit beside classTestListByGuid and
     * homeworkListByGuid declared earlier; each pair holds two distinct paths.
     */
    public static String teaClassTestListByGuid = "/api/teaClassTestListByGuid";
    public static String teaHomeworkListByGuid = "/api/teaHomeworkListByGuid";
    public static String createHomework = "/api/createHomework";
    public static String homeworkTeaList = "/api/homeworkTeaList";
    public static String classTestTeaList = "/api/classTestTeaList";
    public static String teaAddStu = "/api/teaAddStu";
    public static String updateClass = "/api/updateClass";
    public static String teaHomeworkReport = "/api/teaHomeworkReport";
    public static String getHomeworKnowledge = "/api/getHomeworKnowledge";
    public static String getStuHomeworkDetailList = "/api/getStuHomeworkDetailList";
    /**
     * Last field; a path added after it should keep the leading slash so that joining with mainUrl
     * still gives one separator.
     */
    public static String getHomeworkQestionData = "/api/getHomeworkQestionData";
}
