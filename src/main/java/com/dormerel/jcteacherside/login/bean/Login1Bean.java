/*
 * Model of an accepted sign-in answer with ServerTime, ServerNo and ResultData. ResultData reuses
 * the nested class of LoginBean, so any change to that class also changes what this answer reads.
 */
package com.dormerel.jcteacherside.login.bean;

/**
 * Accepted sign-in: ResultData has the shape of LoginBean.ResultDataBean.
 */
public class Login1Bean {

    private int ServerTime;
    private int ServerNo;
    private LoginBean.ResultDataBean ResultData;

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

    public LoginBean.ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(LoginBean.ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }
}
