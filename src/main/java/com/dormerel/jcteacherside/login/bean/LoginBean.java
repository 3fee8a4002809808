/*
 * Keeps ServerTime and ServerNo as ints and ResultData as a loosely typed Object, beside a nested
 * ResultDataBean with three String fields and one int. Every accessor just reads or assigns its
 * own field.
 */
package com.dormerel.jcteacherside.login.bean;

public class LoginBean {

    private int ServerTime;
    private int ServerNo;
    /**
     * Typed Object, so nothing here ties it to ResultDataBean; a caller must check its type or
     * convert it before reading any of the nested fields.
     */
    private Object ResultData;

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

    public Object getResultData() {
        return ResultData;
    }

    public void setResultData(Object ResultData) {
        this.ResultData = ResultData;
    }

    public static class ResultDataBean {

        private String crested_ibis_token;
        private String guid;
        private String code;
        /**
         * An int, unlike the three String fields beside it, so it reads 0 when never set.
         */
        private int last_login_time;

        public String getCrested_ibis_token() {
            return crested_ibis_token;
        }

        public void setCrested_ibis_token(String crested_ibis_token) {
            this.crested_ibis_token = crested_ibis_token;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getLast_login_time() {
            return last_login_time;
        }

        public void setLast_login_time(int last_login_time) {
            this.last_login_time = last_login_time;
        }
    }
}
