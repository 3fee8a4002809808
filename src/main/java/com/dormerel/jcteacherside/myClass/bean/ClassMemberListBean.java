/*
 * Holds one parsed answer as three nested levels: the outer object carries ServerTime, ServerNo
 * and ResultData, ResultData wraps the data list, and each DataBean row holds a uid,
 * class_user_name and phone, all as text. Nothing here checks or copies a value, and every getter
 * hands back the stored reference.
 */
package com.dormerel.jcteacherside.myClass.bean;

import java.util.List;

/**
 * Members of a class.
 */
public class ClassMemberListBean {

    /**
     * The int fields read 0 and ResultData reads null when never set, so a caller reaching data
     * must check both ResultData and the list for null.
     */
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

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String uid;
            private String class_user_name;
            private String phone;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getClass_user_name() {
                return class_user_name;
            }

            public void setClass_user_name(String class_user_name) {
                this.class_user_name = class_user_name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
