/*
 * Models a two-level list: ResultData holds entries that pair a grade_type number and name with
 * their own list of GradeDataBean items, each a guid string and a name string. Accessors read or
 * store references directly, so lists returned by the getters are the same objects this bean
 * holds.
 */
package com.dormerel.jcteacherside.my.bean;

import java.util.List;

public class MyGradeBean {

    private int ServerTime;
    private int ServerNo;
    /**
     * Null until set; an empty list and a missing one are different states, and a caller must
     * handle both.
     */
    private List<ResultDataBean> ResultData;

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

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public void setResultData(List<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Static nested, so its instances stand alone without an enclosing MyGradeBean.
     */
    public static class ResultDataBean {

        /**
         * Reads 0 if never set, with nothing to tell that apart from a real 0.
         */
        private int grade_type;
        private String grade_type_name;
        private List<GradeDataBean> grade_data;

        public int getGrade_type() {
            return grade_type;
        }

        public void setGrade_type(int grade_type) {
            this.grade_type = grade_type;
        }

        public String getGrade_type_name() {
            return grade_type_name;
        }

        public void setGrade_type_name(String grade_type_name) {
            this.grade_type_name = grade_type_name;
        }

        public List<GradeDataBean> getGrade_data() {
            return grade_data;
        }

        public void setGrade_data(List<GradeDataBean> grade_data) {
            this.grade_data = grade_data;
        }

        public static class GradeDataBean {

            private String grade_guid;
            private String grade_name;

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
        }
    }
}
