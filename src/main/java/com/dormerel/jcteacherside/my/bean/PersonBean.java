/*
 * Wraps a single ResultDataBean of nine String fields alongside the int ServerTime and ServerNo.
 * The strings come as guid and name pairs for school, grade and class, plus nickname, avatar and
 * signature; each accessor reads or assigns one field with no validation.
 */
package com.dormerel.jcteacherside.my.bean;

public class PersonBean {

    private int ServerTime;
    private int ServerNo;
    /**
     * Unlike MyGradeBean, ResultData here is one object rather than a list, so callers read it
     * directly and must handle null when it was never set.
     */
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

    /**
     * Stores the caller's object itself, so later edits through that reference show up in this
     * bean.
     */
    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {

        /**
         * Every field in this class is a String, so an unset one reads null, not an empty string.
         */
        private String nickname;
        private String avatar;
        private String signature;
        /**
         * The guid and name of each pair go through separate setters; nothing here keeps them
         * matched, so updating one leaves the other as it was.
         */
        private String school_guid;
        private String school_name;
        private String grade_guid;
        private String grade_name;
        private String class_guid;
        private String class_name;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getSchool_guid() {
            return school_guid;
        }

        public void setSchool_guid(String school_guid) {
            this.school_guid = school_guid;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getGrade_guid() {
            return grade_guid;
        }

        public void setGrade_guid(String grade_guid) {
            this.grade_guid = grade_guid;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public String getClass_guid() {
            return class_guid;
        }

        public void setClass_guid(String class_guid) {
            this.class_guid = class_guid;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }
    }
}
