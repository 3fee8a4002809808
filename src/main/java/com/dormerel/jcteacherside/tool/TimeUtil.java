/*
 * Static helpers that turn time values into display strings and back, built on SimpleDateFormat
 * and Calendar in the device's default time zone except where GMT+8 is set explicitly. Inputs come
 * in three units: milliseconds (getDateToString, getTimeForSystem, the getShowTime family,
 * getDialogueTime, getStrTime), seconds (getTime, getStrTime_type), and formatted strings parsed
 * back into seconds or milliseconds (getTimestamp, dateToStamp). The relative-time methods compare
 * against System.currentTimeMillis() and fall back to getTimeForSystem for absolute dates.
 * Formatters are created inside each call and never stored in fields, so the class keeps no shared
 * state.
 */
package com.dormerel.jcteacherside.tool;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    public static final String DATE_YEAR = "yyyy";
    public static final String DATE_TEMPLATE_DEFAULT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TEMPLATE_1 = "MM-dd HH:mm";
    public static final String DATE_TEMPLATE_2 = "yyyy-MM-dd";
    public static final String DATE_TEMPLATE_3 = "MM/dd  HH:mm";
    public static final String DATE_TEMPLATE_4 = "yyyy年MM月dd日  HH:mm";
    public static final String DATE_TEMPLATE_5 = "yyyy.MM.dd  HH:mm";
    public static final String DATE_TEMPLATE_6 = "HH:mm";
    public static final String DATE_TEMPLATE_7 = "yyyy年MM月dd日 ";
    public static final String DATE_TEMPLATE_22 = "MM-dd";
    public static final String DATE_TEMPLATE_23 = "HH:mm";
    public static final String DATE_TEMPLATE_24 = "mm";
    public static final String DATE_TEMPLATE_222 = "MM";
    public static final String DATE_TEMPLATE_333 = "dd";
    public static final String DATE_TEMPLATE_WEEK = "yyyy-MM-dd E HH:mm";
    public static final String DATE_TEMPLATE_HOUR = "HH:mm:ss";
    public static final String DATE_TEMPLATE_DATE = "yyyy-MM-dd";
    public static final String DATE_TEMPLATE_DATE_POINT = "yyyy.MM.dd";
    /**
     * Durations in milliseconds; ONE_MONTH and ONE_YEAR are fixed spans of 30 and 360 days rather
     * than calendar lengths.
     */
    public static final long ONE_MINUTE = 60 * 1000;
    public static final long ONE_HOUR = ONE_MINUTE * 60;
    public static final long ONE_DAY = ONE_HOUR * 24;
    public static final long ONE_WEEK = ONE_DAY * 7;
    public static final long ONE_MONTH = ONE_DAY * 30;
    public static final long ONE_YEAR = ONE_DAY * 360;

    /**
     * 获取当前时间
     *
     * @param pattern 时间格式，为空时使用 yyyy-MM-dd
     * @return 格式化后的当前时间
     */
    public static String getCurrentTime(String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = DATE_TEMPLATE_DATE;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINESE);
        return dateFormat.format(new Date());
    }

    /**
     * 获取当前时间加上指定天数后的时间
     *
     * @param pattern 时间格式，为空时使用 yyyy-MM-dd HH:mm:ss
     * @param i       增加的天数
     * @return 格式化后的时间
     */
    public static String getCurrentTime(String pattern, int i) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = DATE_TEMPLATE_DEFAULT;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINESE);
        Calendar calendar = Calendar.getInstance();    //得到日历
        // Calendar.add carries over into the next month or year, so i = 3 from the 30th of a
        // 31-day month lands on the 2nd of the next month; a negative i moves backwards.
        calendar.add(Calendar.DATE, i);
        Date d = calendar.getTime();
        return dateFormat.format(d);
    }

    /**
     * 将毫秒数转换成指定格式的时间
     *
     * @param milSecond 毫秒数
     * @param pattern   时间格式
     * @return 格式化后的时间
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        // Uses the default locale and time zone, and the pattern is not defaulted here, so a null
        // pattern makes the SimpleDateFormat constructor throw.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 将日期及班次得到具体开始时间
     *
     * @param valueDate 日期
     * @param period    班次（1、2、3）
     * @return 日期加开始时间
     */
    public static String getDutyStartTime(String valueDate, String period) {
        // Any period other than "1", "2" or "3", including null, returns valueDate unchanged with
        // no time appended.
        String sReturn = valueDate;
        if ("1".equals(period)) {//上午早班
            sReturn = sReturn + " 07:30:00";
        } else if ("2".equals(period)) {//中班
            sReturn = sReturn + " 12:30:00";
        } else if ("3".equals(period)) {//晚班
            sReturn = sReturn + " 19:00:00";
        }
        return sReturn;
    }

    /**
     * 获取时间
     *
     * @param cc_time 时间戳（秒）
     * @param type    时间格式
     * @return 格式化后的时间，时间戳为空或为0时返回空串
     */
    public static String getStrTime_type(String cc_time, String type) {
        // Only null and the literal "0" return early; an empty or non-numeric string reaches
        // Long.valueOf and throws NumberFormatException.
        if (cc_time == null || "0".equals(cc_time)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(type);  //修改时间格式
        // Pins the output to GMT+8 whatever the device zone is, unlike the other formatters in
        // this class.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String re_StrTime = null;

        // Input is seconds: "1000" becomes 1,000,000 ms, which formats in GMT+8 with pattern
        // HH:mm:ss as 08:16:40 on the epoch day.
        long lcc_time = Long.valueOf(cc_time) * 1000;

        re_StrTime = sdf.format(new Date(lcc_time));

        return re_StrTime;

    }

    /**
     * 获取指定格式的时间
     *
     * @param milliseconds 指定的秒数
     * @param pattern      时间格式化类型
     * @return 格式化后的时间
     */
    public static String getTime(long milliseconds, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = DATE_TEMPLATE_DEFAULT;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINESE);
        // The value is treated as seconds and multiplied by 1000; getTimeForSystem is the variant
        // that takes milliseconds directly.
        return dateFormat.format(new Date(milliseconds * 1000));
    }

    /**
     * 获取指定格式的时间
     *
     * @param milliseconds 指定的毫秒数
     * @param pattern      时间格式化类型
     * @return 格式化后的时间
     */
    public static String getTimeForSystem(long milliseconds, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = DATE_TEMPLATE_DEFAULT;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINESE);
        return dateFormat.format(new Date(milliseconds));
    }


    /**
     * 判断两个日期相差的天数
     *
     * @param date1 开始时间（毫秒）
     * @param date2 结束时间（毫秒）
     * @return 相差的天数
     */
    public static int differentDaysByMillisecond(Long date1, Long date2) {
        // Integer division truncates toward zero, so a 36-hour gap gives 1 and a -36-hour gap
        // gives -1, without regard to calendar-day boundaries; unboxing throws
        // NullPointerException if either argument is null.
        return (int) ((date2 - date1) / ONE_DAY);
    }


    /**
     * 将指定格式时间转化为时间戳
     *
     * @param dateString yyyy-MM-dd HH:mm:ss 格式的时间
     * @return 时间戳（秒），解析失败时返回0
     */
    public static long getTimestamp(String dateString) {
        // Stays 0 when parsing fails, so a 0 result cannot be told apart from a string that names
        // the epoch in the device zone.
        long temp = 0;
        String pattern = "yyyy-MM-dd HH:mm:ss";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINESE);
            Date date = dateFormat.parse(dateString);
            temp = date.getTime() / 1000; //秒
            return temp;
        } catch (ParseException e) {
            e.printStackTrace();
            return temp;
        }
    }

    //获取星期
    public static String getWeek(String date) {

        String week = null;

        // Lenient parsing is left on, so out-of-range fields roll over instead of failing; only
        // text that cannot be parsed returns null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);

        Calendar calendar = Calendar.getInstance();

        try {

            calendar.setTime(format.parse(date));

        } catch (ParseException e) {

            e.printStackTrace();

            return null;

        }

        // Calendar numbers Sunday as 1 through Saturday as 7, and the switch maps them in that
        // order.
        int dayofweek = calendar.get(Calendar.DAY_OF_WEEK);

        switch (dayofweek) {

            case 1:

                week = "星期天";

                break;

            case 2:

                week = "星期一";

                break;

            case 3:

                week = "星期二";

                break;

            case 4:

                week = "星期三";

                break;

            case 5:

                week = "星期四";

                break;

            case 6:

                week = "星期五";

                break;

            case 7:

                week = "星期六";

                break;

            default:

                break;

        }

        return week;

    }


    /**
     * 显示距今多久（刚刚、几分钟前、几小时前、几天前），十天以上显示日期
     */
    public static String getShowTime2(long milliseconds, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = DATE_TEMPLATE_2;
        }
        String showTime;
        long currentTime = System.currentTimeMillis();

        // Elapsed time since the given moment; a future moment gives a negative difference and
        // therefore an empty string.
        long timeDiff = currentTime - milliseconds;
        long timeNumber;

        if (timeDiff < 0) {
            showTime = "";
        } else if (timeDiff < ONE_MINUTE) {
            showTime = "刚刚";
        } else if (timeDiff < ONE_HOUR) {
            timeNumber = timeDiff / ONE_MINUTE;
            showTime = timeNumber + "分钟前";
        } else if (timeDiff < ONE_DAY) {
            timeNumber = timeDiff / ONE_HOUR;
            showTime = timeNumber + "小时前";
        } else if (timeDiff < 10 * ONE_DAY) {
            timeNumber = timeDiff / ONE_DAY;
            showTime = timeNumber + "天前";
        } else {
            showTime = getTimeForSystem(milliseconds, pattern);
        }
        return showTime;
    }

    /**
     * 显示求助剩余时间，十天及以上返回null
     */
    public static String getShowTime3(long milliseconds) {
        String showTime = null;
        long currentTime = System.currentTimeMillis();

        // Remaining time until the given moment; values are floored, so 59 minutes 59 seconds
        // shows as 59 minutes and 25 hours shows as 1 day.
        long timeDiff = milliseconds - currentTime;

        long timeNumber;
        if (timeDiff < ONE_HOUR) {
            timeNumber = timeDiff / ONE_MINUTE;
            showTime = "求助剩余" + timeNumber + "分钟";
        } else if (timeDiff < ONE_DAY) {
            timeNumber = timeDiff / ONE_HOUR;
            showTime = "求助剩余" + timeNumber + "小时";
        } else if (timeDiff < 10 * ONE_DAY) {
            timeNumber = timeDiff / ONE_DAY;
            showTime = "求助剩余" + timeNumber + "天";
        }
        return showTime;
    }

    /**
     * 显示时间：一分钟内显示刚刚，当天显示时分，其余显示日期
     */
    public static String getShowTime(long milliseconds, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = DATE_TEMPLATE_2;
        }
        String showTime;
        long currentTime = System.currentTimeMillis();

        long timeDiff = currentTime - milliseconds;

        // Hour of day of the target time in the device zone; ONE_DAY - hour * ONE_HOUR estimates
        // the span from that time to the next midnight using the hour only, e.g. 15:40 gives 9
        // hours, so the time counts as today only while less than 9 hours have passed.
        int hour = Integer.parseInt(getTimeForSystem(milliseconds, "HH"));

        if (timeDiff < 0) {// 未来时间
            showTime = getTimeForSystem(milliseconds, pattern);
        } else if (timeDiff < ONE_MINUTE) {// 一分钟以内
            showTime = "刚刚";
        } else if (timeDiff < (ONE_DAY - hour * ONE_HOUR)) {// 当天的
            showTime = getTimeForSystem(milliseconds, "HH:mm");
        } else { // 再早的
            showTime = getTimeForSystem(milliseconds, pattern);
        }
        return showTime;
    }

    /**
     * 对话中的时间格式化（昨天，时间，日期）
     *
     * @param milliseconds 时间
     * @param pattern      时间格式，为空时使用 yyyy-MM-dd HH:mm:ss
     * @return 格式化后的时间
     */
    public static String getDialogueTime(long milliseconds, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = DATE_TEMPLATE_DEFAULT;
        }
        String dialogueTime;
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - milliseconds;

        int hour = Integer.parseInt(getTimeForSystem(milliseconds, "HH"));

        if (timeDiff < 0) {
            dialogueTime = "";
        } else if (timeDiff < (ONE_DAY - hour * ONE_HOUR)) {// 当天
            // substring(11) drops the first 11 characters, which with the default pattern are the
            // date and its trailing space, leaving HH:mm:ss; a pattern shorter than 11 characters
            // throws StringIndexOutOfBoundsException.
            dialogueTime = getTimeForSystem(milliseconds, pattern).substring(11);

        } else if (timeDiff < (2 * ONE_DAY - hour * ONE_HOUR)) {// 昨天
            String tempTime = getTimeForSystem(milliseconds, pattern).substring(11);
            dialogueTime = "昨天 " + tempTime;
        } else {
            dialogueTime = getTimeForSystem(milliseconds, pattern);
        }
        return dialogueTime;
    }


    /**
     * 判断输入的日期时间是否合规，可用于判断特定字符串格式的日期字符串是否合规,是否日期
     * 例如:2009-08-25
     *
     * @param str_input   日期字符串
     * @param rDateFormat 日期格式
     * @return 是否合规
     */
    public static boolean isDate(String str_input, String rDateFormat) {
        if (!isNull(str_input)) {
            SimpleDateFormat formatter = new SimpleDateFormat(rDateFormat);
            // Strict parsing rejects out-of-range fields such as month 13, which return false; the
            // reformatted string is discarded, and only whether an exception occurs decides the
            // result.
            formatter.setLenient(false);
            try {
                formatter.format(formatter.parse(str_input));
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 验证字符串是否为null, null为true, 否则为false.
     *
     * @return 是否为null.
     */
    public static boolean isNull(String str) {
        // Only null counts here; an empty string passes and goes on to parsing in isDate.
        return str == null ? true : false;
    }

    /**
     * 将Date格式化为 yyyy-MM-dd HH:mm:ss 字符串
     **/
    public static String getChangeDateToMilliscond(Date date) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sd.format(date);
    }

    /**
     * 将String类型的放入转成Date类型
     **/
    public static Date getChangeStringToDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // On a parse failure the stack trace is logged and null is returned, so callers must
            // check for null.
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getStrTime(String timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // Treats timeStamp as milliseconds, unlike getStrTime_type, which takes seconds;
        // non-numeric text throws NumberFormatException.
        long l = Long.valueOf(timeStamp);
        return sdf.format(new Date(l));
    }

    //将带有时分秒的时间类型转换成时间戳
    public static long dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Returns milliseconds, unlike getTimestamp, which divides by 1000 and returns 0 on
        // failure; here a ParseException goes on to the caller.
        Date date = simpleDateFormat.parse(s);
        return date.getTime();

    }

}
