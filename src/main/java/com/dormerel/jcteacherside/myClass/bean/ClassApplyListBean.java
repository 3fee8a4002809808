/*
 * Model of the pending class applications answer. ResultData wraps data, a list of entries, each
 * giving apply_id, the applicant's class_user_name, the class_name applied to and createtime. All
 * entry fields are strings as sent; createtime is not parsed into a date here. A missing key
 * leaves the list or a field null, so callers must check before use.
 */
package com.dormerel.jcteacherside.myClass.bean;

import java.util.List;

/**
 * Pending applications to join a class.
 */
public class ClassApplyListBean {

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

            /**
             * apply_id is kept as a string and identifies the application being handled.
             */
            private String apply_id;
            private String class_user_name;
            private String class_name;
            private String createtime;

            public String getApply_id() {
                return apply_id;
            }

            public void setApply_id(String apply_id) {
                this.apply_id = apply_id;
            }

            public String getClass_user_name() {
                return class_user_name;
            }

            public void setClass_user_name(String class_user_name) {
                this.class_user_name = class_user_name;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
