/*
 * Carries the int ServerTime and ServerNo plus one ResultDataBean whose fields include class_guid,
 * class_name, class_avatar, introduction, year, invitation_code, three flag strings, sys_type and
 * real_name. Every accessor reads or assigns one field with no checks, and each getter returns the
 * stored object itself rather than a copy.
 */
package com.dormerel.jcteacherside.myClass.bean;

public class UserClassDetailBean {

    private int ServerTime;
    private int ServerNo;
    /**
     * Null until setResultData runs, so getResultData().getClass_name() throws a
     * NullPointerException on a bean whose result was never filled.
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

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {

        private String class_guid;
        private String class_name;
        private String class_avatar;
        private String introduction;
        /**
         * Held as a String, not a number, so ordering or arithmetic needs an explicit parse; as
         * strings, "999" sorts after "1000" because '9' is greater than '1'.
         */
        private String year;
        private String invitation_code;
        /**
         * The three flags are Strings, so compare them with equals; == tests reference identity
         * and can fail for equal text.
         */
        private String formal_flag;
        private String can_quit_flag;
        private String join_check_flag;
        /**
         * The only int in this class, so it reads 0 when unset, while every other field reads
         * null.
         */
        private int sys_type;
        private String real_name;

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

        public String getClass_avatar() {
            return class_avatar;
        }

        public void setClass_avatar(String class_avatar) {
            this.class_avatar = class_avatar;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public String getFormal_flag() {
            return formal_flag;
        }

        public void setFormal_flag(String formal_flag) {
            this.formal_flag = formal_flag;
        }

        public String getCan_quit_flag() {
            return can_quit_flag;
        }

        public void setCan_quit_flag(String can_quit_flag) {
            this.can_quit_flag = can_quit_flag;
        }

        public String getJoin_check_flag() {
            return join_check_flag;
        }

        public void setJoin_check_flag(String join_check_flag) {
            this.join_check_flag = join_check_flag;
        }

        public int getSys_type() {
            return sys_type;
        }

        public void setSys_type(int sys_type) {
            this.sys_type = sys_type;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
