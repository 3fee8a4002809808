/*
 * Nests three levels under the envelope: ResultData wraps DataBean rows, and each row carries its
 * own ClassDataBean list. Every value passes through unchanged, and getters return the stored
 * references, so a list taken from a getter is the same list the bean holds.
 */
package com.dormerel.jcteacherside.myClass.bean;

import java.util.List;

/**
 * Homework or class tests of a class, with how many students submitted.
 */
public class HomeworkTeaListBean {

    /**
     * This is the same envelope shape as the other result beans here; both ints read 0 and
     * ResultData reads null when unset.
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

            private String work_guid;
            private String work_name;
            /**
             * complete_count and user_count are separate ints with no check between them, so
             * complete_count may exceed user_count if the data says so, and both read 0 when
             * absent; any share computed from them must handle a user_count of 0.
             */
            private int complete_count;
            private int user_count;
            /**
             * start_time and end_time stay as text in whatever form they arrive, so ordering or
             * comparing them needs parsing first.
             */
            private String start_time;
            private String end_time;
            /**
             * One work can list several classes; the list is null, not empty, if never set.
             */
            private List<ClassDataBean> class_data;

            public String getWork_guid() {
                return work_guid;
            }

            public void setWork_guid(String work_guid) {
                this.work_guid = work_guid;
            }

            public String getWork_name() {
                return work_name;
            }

            public void setWork_name(String work_name) {
                this.work_name = work_name;
            }

            public int getComplete_count() {
                return complete_count;
            }

            public void setComplete_count(int complete_count) {
                this.complete_count = complete_count;
            }

            public int getUser_count() {
                return user_count;
            }

            public void setUser_count(int user_count) {
                this.user_count = user_count;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public List<ClassDataBean> getClass_data() {
                return class_data;
            }

            public void setClass_data(List<ClassDataBean> class_data) {
                this.class_data = class_data;
            }

            /**
             * Pairs a class_guid with a class_name; nothing checks one against the other.
             */
            public static class ClassDataBean {

                private String class_guid;
                private String class_name;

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
    }
}
