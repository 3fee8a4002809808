/*
 * Model of the book list answer. ResultData holds two lists, public_book and school_book, whose
 * items share one class of guid, name and image. Field names, including the capitalized
 * ServerTime, ServerNo and ResultData, must match the answer's keys when it is parsed by field
 * name, as Gson does in OkHttpManagerKt. A renamed field would simply stay null or 0.
 */
package com.dormerel.jcteacherside.home.bean;

import java.util.List;

/**
 * All books the teacher may pick: public ones and the school's own.
 */
public class HomeBookBean {

    /**
     * As ints, ServerTime and ServerNo make a Gson parse fail if the answer sends a value outside
     * int range.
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

        /**
         * School books use the same item class as public ones, so only the list an item sits in
         * tells which kind it is.
         */
        private List<PublicBookBean> public_book;
        private List<PublicBookBean> school_book;

        /**
         * An absent key leaves its list null rather than empty, so callers must check before
         * iterating.
         */
        public List<PublicBookBean> getPublic_book() {
            return public_book;
        }

        public void setPublic_book(List<PublicBookBean> public_book) {
            this.public_book = public_book;
        }

        public List<PublicBookBean> getSchool_book() {
            return school_book;
        }

        public void setSchool_book(List<PublicBookBean> school_book) {
            this.school_book = school_book;
        }

        public static class PublicBookBean {

            private String book_guid;
            private String name;
            private String image;

            public String getBook_guid() {
                return book_guid;
            }

            public void setBook_guid(String book_guid) {
                this.book_guid = book_guid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
