/*
 * Holds a teacher-side homework report as a tree of plain field holders: two integer header values
 * and one nested result. That result groups a total score, a four-range score distribution,
 * summary statistics, a class identifier and a list of classes. The outer bean owns one
 * ResultDataBean, which owns one ScoreAreaBean, one StatisticalDataBean and a list of
 * ClassDataBean entries. A reader walks that chain through the getters and must expect any link to
 * be null, since no field is initialised and nothing is validated or computed.
 */
package com.dormerel.jcteacherside.report.bean;

import java.util.List;

/**
 * 教师端作业报告bean
 */

public class TeaHomeworkReportBean {

    /**
     * A single object here rather than a list, unlike the result of GetHomeworKnowledgeBean; it
     * stays null until set.
     */
    private ResultDataBean ResultData;
    private int ServerTime;
    private int ServerNo;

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

        private int total_score;
        private ScoreAreaBean score_area;
        private StatisticalDataBean statistical_data;
        /**
         * Kept separately from the class_guid inside each ClassDataBean entry; the code does not
         * tie the two together or check that this value appears in class_data.
         */
        private String class_guid;
        /**
         * The getter hands back the stored list itself, so edits through it change the bean; it is
         * null until set.
         */
        private List<ClassDataBean> class_data;

        public String getClass_guid() {
            return class_guid;
        }

        public void setClass_guid(String class_guid) {
            this.class_guid = class_guid;
        }

        public int getTotal_score() {
            return total_score;
        }

        public void setTotal_score(int total_score) {
            this.total_score = total_score;
        }

        public ScoreAreaBean getScore_area() {
            return score_area;
        }

        public void setScore_area(ScoreAreaBean score_area) {
            this.score_area = score_area;
        }

        public StatisticalDataBean getStatistical_data() {
            return statistical_data;
        }

        public void setStatistical_data(StatisticalDataBean statistical_data) {
            this.statistical_data = statistical_data;
        }

        public List<ClassDataBean> getClass_data() {
            return class_data;
        }

        public void setClass_data(List<ClassDataBean> class_data) {
            this.class_data = class_data;
        }

        /**
         * Four int values whose names mark adjacent ranges sharing the endpoints 60, 80 and 90;
         * the bean does not define which range a boundary score belongs to, nor check that the
         * values add up to any total.
         */
        public static class ScoreAreaBean {

            private int area_0_60;
            private int area_60_80;
            private int area_80_90;
            private int area_90_100;

            public int getArea_0_60() {
                return area_0_60;
            }

            public void setArea_0_60(int area_0_60) {
                this.area_0_60 = area_0_60;
            }

            public int getArea_60_80() {
                return area_60_80;
            }

            public void setArea_60_80(int area_60_80) {
                this.area_60_80 = area_60_80;
            }

            public int getArea_80_90() {
                return area_80_90;
            }

            public void setArea_80_90(int area_80_90) {
                this.area_80_90 = area_80_90;
            }

            public int getArea_90_100() {
                return area_90_100;
            }

            public void setArea_90_100(int area_90_100) {
                this.area_90_100 = area_90_100;
            }
        }

        public static class StatisticalDataBean {

            /**
             * avg_score is an int while max_score, min_score and avg_use_time are strings, so code
             * that compares or does arithmetic on the maximum, minimum or time must parse them
             * first and handle text that is not a number.
             */
            private int avg_score;
            private String max_score;
            private String min_score;
            private String avg_use_time;

            public int getAvg_score() {
                return avg_score;
            }

            public void setAvg_score(int avg_score) {
                this.avg_score = avg_score;
            }

            public String getMax_score() {
                return max_score;
            }

            public void setMax_score(String max_score) {
                this.max_score = max_score;
            }

            public String getMin_score() {
                return min_score;
            }

            public void setMin_score(String min_score) {
                this.min_score = min_score;
            }

            public String getAvg_use_time() {
                return avg_use_time;
            }

            public void setAvg_use_time(String avg_use_time) {
                this.avg_use_time = avg_use_time;
            }
        }

        /**
         * Pairs a display name with an identifier for one class; entries keep whatever order the
         * list had when it was set.
         */
        public static class ClassDataBean {

            private String class_name;
            private String class_guid;

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getClass_guid() {
                return class_guid;
            }

            public void setClass_guid(String class_guid) {
                this.class_guid = class_guid;
            }
        }
    }
}
