/*
 * Model of the school picker answer, nested three levels: provinces, each with city_data, each
 * city with school_data. Unlike the other answers, ResultData is itself a list of provinces rather
 * than an object. With fields parsed by name, any level's list can be null when the key is
 * missing, so walking from province to school needs a check at each step. A school is chosen by
 * school_guid, while the names are only for display.
 */
package com.dormerel.jcteacherside.my.bean;

import java.util.List;

/**
 * Provinces, their cities and the cities' schools.
 */
public class SchoolBean {

    private int ServerTime;
    private int ServerNo;
    /**
     * This is a list, so an answer sending an object here fails a Gson parse.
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

        private String province_name;
        /**
         * A province may carry a null or empty city list, and a city a null or empty school list.
         */
        private List<CityDataBean> city_data;

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public List<CityDataBean> getCity_data() {
            return city_data;
        }

        public void setCity_data(List<CityDataBean> city_data) {
            this.city_data = city_data;
        }

        public static class CityDataBean {

            private String city_name;
            private List<SchoolDataBean> school_data;

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public List<SchoolDataBean> getSchool_data() {
                return school_data;
            }

            public void setSchool_data(List<SchoolDataBean> school_data) {
                this.school_data = school_data;
            }

            public static class SchoolDataBean {

                private String school_guid;
                private String school_name;

                public String getSchool_guid() {
                    return school_guid;
                }

                public void setSchool_guid(String school_guid) {
                    this.school_guid = school_guid;
                }

                public String getSchool_name() {
                    return school_name;
                }

                public void setSchool_name(String school_name) {
                    this.school_name = school_name;
                }
            }
        }
    }
}
