/*
 * Model of the home page answer. ResultData nests user_data, which carries the school name, and
 * book_data, which carries the current book's guids, name, image, check text and two counts. With
 * fields parsed by name, a key the answer omits leaves an object or string null and an int at 0.
 * Callers reading the school or the book therefore have to check ResultData and the nested object.
 */
package com.dormerel.jcteacherside.home.bean;

/**
 * Home page answer: the teacher's school and the current book.
 */
public class NewHomeBean {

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
         * Either object may be null if the answer omits it, even when ResultData itself is
         * present.
         */
        private UserDataBean user_data;
        private BookDataBean book_data;

        public UserDataBean getUser_data() {
            return user_data;
        }

        public void setUser_data(UserDataBean user_data) {
            this.user_data = user_data;
        }

        public BookDataBean getBook_data() {
            return book_data;
        }

        public void setBook_data(BookDataBean book_data) {
            this.book_data = book_data;
        }

        public static class UserDataBean {

            private String school_name;

            public String getSchool_name() {
                return school_name;
            }

            public void setSchool_name(String school_name) {
                this.school_name = school_name;
            }
        }

        public static class BookDataBean {

            /**
             * The book has two separate identifiers, book_guid and detail_guid, both kept as
             * strings exactly as sent.
             */
            private String book_guid;
            private String detail_guid;
            private String book_name;
            /**
             * This is held as a plain string; nothing here interprets its content.
             */
            private String user_check_content;
            private String book_image;
            /**
             * Missing counts default to 0, so 0 cannot tell an absent count from a book that truly
             * has none.
             */
            private int source_count;
            private int word_count;

            public String getBook_guid() {
                return book_guid;
            }

            public void setBook_guid(String book_guid) {
                this.book_guid = book_guid;
            }

            public String getDetail_guid() {
                return detail_guid;
            }

            public void setDetail_guid(String detail_guid) {
                this.detail_guid = detail_guid;
            }

            public String getBook_name() {
                return book_name;
            }

            public void setBook_name(String book_name) {
                this.book_name = book_name;
            }

            public String getUser_check_content() {
                return user_check_content;
            }

            public void setUser_check_content(String user_check_content) {
                this.user_check_content = user_check_content;
            }

            public String getBook_image() {
                return book_image;
            }

            public void setBook_image(String book_image) {
                this.book_image = book_image;
            }

            public int getSource_count() {
                return source_count;
            }

            public void setSource_count(int source_count) {
                this.source_count = source_count;
            }

            public int getWord_count() {
                return word_count;
            }

            public void setWord_count(int word_count) {
                this.word_count = word_count;
            }
        }
    }
}
