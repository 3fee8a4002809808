/*
 * Holds the same nested layout as LDBean: ServerTime and ServerNo ints, one ResultDataBean, and
 * under it a list of QuestionMapBean entries with their option lists. The nested types are this
 * class's own, though, so a LDBean.ResultDataBean.QuestionMapBean can't be put in this
 * question_map without copying each field. Every accessor reads or assigns one field, with no
 * validation and no defensive copy.
 */
package com.dormerel.jcteacherside.question.bean;

import java.util.List;

public class QestionDataByGuidBean {

    /**
     * Unset ints read 0; a ServerNo of 0 looks the same whether it was assigned or simply never
     * set.
     */
    private int ServerTime;
    private int ServerNo;
    /**
     * Null until set; getResultData().getQuestion_map() throws a NullPointerException on a bean
     * whose result was never filled.
     */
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
         * Null and empty both leave no entries, and callers must handle each; the getter returns
         * the live list, not a copy.
         */
        private List<QuestionMapBean> question_map;

        public List<QuestionMapBean> getQuestion_map() {
            return question_map;
        }

        public void setQuestion_map(List<QuestionMapBean> question_map) {
            this.question_map = question_map;
        }

        /**
         * Static, so an entry exists without any ResultDataBean instance; new
         * QestionDataByGuidBean.ResultDataBean.QuestionMapBean() builds one directly.
         */
        public static class QuestionMapBean {

            private String question_guid;
            /**
             * The only int in this entry; 0 when unset, while every String or List field reads
             * null.
             */
            private int category_id;
            private String parent_guid;
            private String title;
            /**
             * A String, so numeric use needs a parse: "3" parses with Integer.parseInt, "3.5" only
             * with Double.parseDouble.
             */
            private String score;
            private String answer_detail;
            private String category_name;
            /**
             * Kept as text; tests on it need equals, because == compares references.
             */
            private String child_flag;
            /**
             * Wildcard lists take any List from their setters, but a reader only gets Object
             * elements and can add nothing but null through this type.
             */
            private List<?> son_question_data;
            private List<OptionDataBean> option_data;
            /**
             * Holds RightOptionDataBean elements only; a List<OptionDataBean> is a different type
             * and won't compile as the setter's argument.
             */
            private List<RightOptionDataBean> right_option_data;
            private List<?> user_answer_data;
            private List<?> book_detail_data;

            public String getQuestion_guid() {
                return question_guid;
            }

            public void setQuestion_guid(String question_guid) {
                this.question_guid = question_guid;
            }

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getParent_guid() {
                return parent_guid;
            }

            public void setParent_guid(String parent_guid) {
                this.parent_guid = parent_guid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getAnswer_detail() {
                return answer_detail;
            }

            public void setAnswer_detail(String answer_detail) {
                this.answer_detail = answer_detail;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getChild_flag() {
                return child_flag;
            }

            public void setChild_flag(String child_flag) {
                this.child_flag = child_flag;
            }

            public List<?> getSon_question_data() {
                return son_question_data;
            }

            public void setSon_question_data(List<?> son_question_data) {
                this.son_question_data = son_question_data;
            }

            /**
             * Returns the very list stored, so an edit through it changes this entry as well.
             */
            public List<OptionDataBean> getOption_data() {
                return option_data;
            }

            public void setOption_data(List<OptionDataBean> option_data) {
                this.option_data = option_data;
            }

            public List<RightOptionDataBean> getRight_option_data() {
                return right_option_data;
            }

            public void setRight_option_data(List<RightOptionDataBean> right_option_data) {
                this.right_option_data = right_option_data;
            }

            /**
             * May return null, or a list of whatever element type was handed to the setter.
             */
            public List<?> getUser_answer_data() {
                return user_answer_data;
            }

            public void setUser_answer_data(List<?> user_answer_data) {
                this.user_answer_data = user_answer_data;
            }

            public List<?> getBook_detail_data() {
                return book_detail_data;
            }

            public void setBook_detail_data(List<?> book_detail_data) {
                this.book_detail_data = book_detail_data;
            }

            /**
             * Static nested type with six fields; its question_guid is set on its own and is not
             * tied to the enclosing entry's question_guid by any code here.
             */
            public static class OptionDataBean {

                private String question_guid;
                private String option_guid;
                private String content;
                private String option_category;
                /**
                 * Text rather than boolean, so any truth test on it is a string comparison.
                 */
                private String is_right;
                /**
                 * An int that reads 0 when never set, with no range check in the setter.
                 */
                private int right_serial_number;

                public String getQuestion_guid() {
                    return question_guid;
                }

                public void setQuestion_guid(String question_guid) {
                    this.question_guid = question_guid;
                }

                public String getOption_guid() {
                    return option_guid;
                }

                public void setOption_guid(String option_guid) {
                    this.option_guid = option_guid;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getOption_category() {
                    return option_category;
                }

                public void setOption_category(String option_category) {
                    this.option_category = option_category;
                }

                public String getIs_right() {
                    return is_right;
                }

                public void setIs_right(String is_right) {
                    this.is_right = is_right;
                }

                public int getRight_serial_number() {
                    return right_serial_number;
                }

                public void setRight_serial_number(int right_serial_number) {
                    this.right_serial_number = right_serial_number;
                }
            }

            /**
             * Field for field the same as OptionDataBean, but a separate class, so moving an
             * option between option_data and right_option_data means building a new object and
             * copying all six fields.
             */
            public static class RightOptionDataBean {

                private String question_guid;
                private String option_guid;
                private String content;
                private String option_category;
                /**
                 * Same String typing as is_right in OptionDataBean, with the same need for equals.
                 */
                private String is_right;
                private int right_serial_number;

                public String getQuestion_guid() {
                    return question_guid;
                }

                public void setQuestion_guid(String question_guid) {
                    this.question_guid = question_guid;
                }

                public String getOption_guid() {
                    return option_guid;
                }

                public void setOption_guid(String option_guid) {
                    this.option_guid = option_guid;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getOption_category() {
                    return option_category;
                }

                public void setOption_category(String option_category) {
                    this.option_category = option_category;
                }

                public String getIs_right() {
                    return is_right;
                }

                public void setIs_right(String is_right) {
                    this.is_right = is_right;
                }

                public int getRight_serial_number() {
                    return right_serial_number;
                }

                /**
                 * Accepts any int, negative values included, and stores it unchanged.
                 */
                public void setRight_serial_number(int right_serial_number) {
                    this.right_serial_number = right_serial_number;
                }
            }
        }
    }
}
