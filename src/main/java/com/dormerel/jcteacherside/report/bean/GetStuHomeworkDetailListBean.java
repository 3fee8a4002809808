/*
 * Models a parsed per-student report answer: the envelope holds ServerTime, ServerNo and
 * ResultData, ResultData wraps a list of DataBean rows, and each row holds a class_user_name,
 * score_rate, use_time and createtime. Every field is passed through as stored, with no
 * conversion.
 */
package com.dormerel.jcteacherside.report.bean;

import java.util.List;

/**
 * Per-student rows of a homework report.
 */
public class GetStuHomeworkDetailListBean {

    /**
     * Both ints read 0 and ResultData reads null when unset, so reach data only after checking
     * each level for null.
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

            private String class_user_name;
            /**
             * score_rate, use_time and createtime are all text, so sorting or averaging them needs
             * parsing, and any row may carry a null in any of them.
             */
            private String score_rate;
            private String use_time;
            private String createtime;

            public String getClass_user_name() {
                return class_user_name;
            }

            public void setClass_user_name(String class_user_name) {
                this.class_user_name = class_user_name;
            }

            public String getScore_rate() {
                return score_rate;
            }

            public void setScore_rate(String score_rate) {
                this.score_rate = score_rate;
            }

            public String getUse_time() {
                return use_time;
            }

            public void setUse_time(String use_time) {
                this.use_time = use_time;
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
