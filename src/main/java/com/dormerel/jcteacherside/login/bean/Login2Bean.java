/*
 * Model of a refused sign-in answer. Its own nested ResultDataBean holds three strings, title,
 * content and mobile. With fields parsed by name, any key the answer omits stays null, and
 * ResultData is null when absent, so callers must check both levels before showing the text.
 */
package com.dormerel.jcteacherside.login.bean;

/**
 * Refused sign-in: a title, a text and the number to call.
 */
public class Login2Bean {

    private int ServerTime;
    private int ServerNo;
    private ResultDataBean ResultData;

    public int getServerTime() {
        return ServerTime;
    }

    public void setServerTime(int ServerTime) {
        this.ServerTime = ServerTime;
    }

    public int getServerNo() {
        return ServerNo;
    }

    public void setServerNo(int ServerNo) {
        this.ServerNo = ServerNo;
    }

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {

        private String title;
        private String content;
        /**
         * The number is kept as a string, so leading zeros or a plus sign survive exactly as sent.
         */
        private String mobile;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
