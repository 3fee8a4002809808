/*
 * Holds a result set made of two integer header values and a list of entries, each with a name, an
 * identifier, a total score, right and total counts and a rate. Every member is a plain field with
 * a getter and setter; nothing is computed, checked or derived here. Any relation between
 * right_count, total_count and score_rate is left to whatever code fills or reads the bean.
 */
package com.dormerel.jcteacherside.report.bean;

import java.util.List;

public class GetHomeworKnowledgeBean {

    private int ServerTime;
    private int ServerNo;
    /**
     * The getter returns this same list reference, so changes made through it alter the bean's
     * contents; it stays null until a setter call supplies a list.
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

    public static class ResultDataBean {

        private String detail_name;
        private String detail_guid;
        private int total_score;
        private int right_count;
        private int total_count;
        /**
         * Stored as a double while the counts are ints; the bean never derives it from right_count
         * and total_count, so the three values agree only if whoever sets them keeps them
         * consistent.
         */
        private double score_rate;

        public String getDetail_guid() {
            return detail_guid;
        }

        public void setDetail_guid(String detail_guid) {
            this.detail_guid = detail_guid;
        }

        public String getDetail_name() {
            return detail_name;
        }

        public void setDetail_name(String detail_name) {
            this.detail_name = detail_name;
        }

        public int getTotal_score() {
            return total_score;
        }

        public void setTotal_score(int total_score) {
            this.total_score = total_score;
        }

        public int getRight_count() {
            return right_count;
        }

        public void setRight_count(int right_count) {
            this.right_count = right_count;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public double getScore_rate() {
            return score_rate;
        }

        public void setScore_rate(double score_rate) {
            this.score_rate = score_rate;
        }
    }
}
