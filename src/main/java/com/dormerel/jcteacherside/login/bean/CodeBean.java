/*
 * Holds three int values, ServerTime, ServerNo and ResultData, each read and written through a
 * plain getter and setter pair with no checks on any value.
 */
package com.dormerel.jcteacherside.login.bean;

public class CodeBean {

    private int ServerTime;
    private int ServerNo;
    /**
     * Unlike the LoginBean field of the same name, ResultData here is an int, so an unset value
     * reads 0.
     */
    private int ResultData;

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

    public int getResultData() {
        return ResultData;
    }

    public void setResultData(int ResultData) {
        this.ResultData = ResultData;
    }
}
