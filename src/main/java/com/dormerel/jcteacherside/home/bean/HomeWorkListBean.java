/*
 * Holds a book's content tree, down to per-question entries, as plain data objects with no logic
 * beyond getters and setters. The top level keeps ServerTime, ServerNo and a ResultDataBean; that
 * result holds a book id, one BookContentBean with counts, and separate lists of UnitBean and
 * LessonBean. Each LessonBean nests ListDataBean entries, each of which nests QuestionDataBean
 * entries, so question data sits three list levels below the result. Nothing here validates or
 * links the levels: ids such as parent_guid are stored as given, unset object fields stay null and
 * unset ints stay 0.
 */
package com.dormerel.jcteacherside.home.bean;

import java.util.List;

/**
 * A freshly built instance has ServerTime and ServerNo at 0 and ResultData null, so
 * getResultData() must be checked before walking down the tree.
 */
public class HomeWorkListBean {

    /**
     * Kept as int, so a value above 2147483647 cannot be stored here.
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

    /**
     * Same shape as LearningContentBean.ResultDataBean but a separate class, so objects from one
     * tree cannot be assigned to fields of the other; the nested types differ by BookContentBean's
     * extra counts and LessonBean's list_data.
     */
    public static class ResultDataBean {

        private String book_guid;
        private BookContentBean bookContent;
        /**
         * unit and lesson are independent lists; no field ties a lesson to a unit, and either list
         * is null if never set.
         */
        private List<UnitBean> unit;
        private List<LessonBean> lesson;

        public String getBook_guid() {
            return book_guid;
        }

        public void setBook_guid(String book_guid) {
            this.book_guid = book_guid;
        }

        public BookContentBean getBookContent() {
            return bookContent;
        }

        public void setBookContent(BookContentBean bookContent) {
            this.bookContent = bookContent;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from it changes
         * this bean's contents.
         */
        public List<UnitBean> getUnit() {
            return unit;
        }

        public void setUnit(List<UnitBean> unit) {
            this.unit = unit;
        }

        public List<LessonBean> getLesson() {
            return lesson;
        }

        public void setLesson(List<LessonBean> lesson) {
            this.lesson = lesson;
        }

        /**
         * Counts are separate ints; nothing checks unitCount against the size of the unit list or
         * lessonCount against the lesson list.
         */
        public static class BookContentBean {

            private String book_guid;
            private String name;
            private String image;
            private int unitCount;
            private int lessonCount;
            private int knowledgeCount;

            /**
             * These three counts exist only in this tree's BookContentBean, not in
             * LearningContentBean's; their underscore names give accessors such as
             * getSource_count, while the camel-case counts above use getUnitCount.
             */
            private int source_count;
            private int word_count;
            private int question_count;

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

            public int getQuestion_count() {
                return question_count;
            }

            public void setQuestion_count(int question_count) {
                this.question_count = question_count;
            }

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

            public int getUnitCount() {
                return unitCount;
            }

            public void setUnitCount(int unitCount) {
                this.unitCount = unitCount;
            }

            public int getLessonCount() {
                return lessonCount;
            }

            public void setLessonCount(int lessonCount) {
                this.lessonCount = lessonCount;
            }

            public int getKnowledgeCount() {
                return knowledgeCount;
            }

            public void setKnowledgeCount(int knowledgeCount) {
                this.knowledgeCount = knowledgeCount;
            }
        }

        /**
         * Matches LearningContentBean's UnitBean field for field but is a distinct type, so the
         * two cannot be assigned to each other.
         */
        public static class UnitBean {

            private String detail_guid;
            private String book_guid;
            private String parent_guid;
            private String detail_name;

            public String getDetail_guid() {
                return detail_guid;
            }

            public void setDetail_guid(String detail_guid) {
                this.detail_guid = detail_guid;
            }

            public String getBook_guid() {
                return book_guid;
            }

            public void setBook_guid(String book_guid) {
                this.book_guid = book_guid;
            }

            public String getParent_guid() {
                return parent_guid;
            }

            public void setParent_guid(String parent_guid) {
                this.parent_guid = parent_guid;
            }

            public String getDetail_name() {
                return detail_name;
            }

            public void setDetail_name(String detail_name) {
                this.detail_name = detail_name;
            }
        }

        /**
         * Differs from UnitBean only by list_data, the one path from a lesson down to question
         * entries.
         */
        public static class LessonBean {

            private String detail_guid;
            private String book_guid;
            private String parent_guid;
            private String detail_name;
            private List<ListDataBean> list_data;

            public String getDetail_guid() {
                return detail_guid;
            }

            public void setDetail_guid(String detail_guid) {
                this.detail_guid = detail_guid;
            }

            public String getBook_guid() {
                return book_guid;
            }

            public void setBook_guid(String book_guid) {
                this.book_guid = book_guid;
            }

            public String getParent_guid() {
                return parent_guid;
            }

            public void setParent_guid(String parent_guid) {
                this.parent_guid = parent_guid;
            }

            public String getDetail_name() {
                return detail_name;
            }

            public void setDetail_name(String detail_name) {
                this.detail_name = detail_name;
            }

            public List<ListDataBean> getList_data() {
                return list_data;
            }

            /**
             * The setter keeps the given reference, so later changes to the passed list also show
             * through getList_data().
             */
            public void setList_data(List<ListDataBean> list_data) {
                this.list_data = list_data;
            }

            /**
             * One grouping inside a lesson; its parent_guid is stored independently of the
             * enclosing LessonBean's detail_guid, with no check that they match.
             */
            public static class ListDataBean {
                private String detail_guid;
                private String detail_name;
                private String parent_guid;
                /**
                 * total_count and recommend_count are two plain ints; nothing keeps
                 * recommend_count at or below total_count, or total_count equal to the size of
                 * questionData.
                 */
                private int total_count;
                private int recommend_count;
                private List<QuestionDataBean> questionData;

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

                public String getParent_guid() {
                    return parent_guid;
                }

                public void setParent_guid(String parent_guid) {
                    this.parent_guid = parent_guid;
                }

                public int getTotal_count() {
                    return total_count;
                }

                public void setTotal_count(int total_count) {
                    this.total_count = total_count;
                }

                public int getRecommend_count() {
                    return recommend_count;
                }

                public void setRecommend_count(int recommend_count) {
                    this.recommend_count = recommend_count;
                }

                public List<QuestionDataBean> getQuestionData() {
                    return questionData;
                }

                public void setQuestionData(List<QuestionDataBean> questionData) {
                    this.questionData = questionData;
                }

                /**
                 * Leaf of the tree: a question id and a book detail id, with no reference back to
                 * the ListDataBean that holds it.
                 */
                public static class QuestionDataBean {

                    private String book_detail_guid;
                    private String question_guid;
                    /**
                     * Kept as text, so numeric use needs parsing; Integer.parseInt on a value such
                     * as "4.5" throws NumberFormatException, and so does a null score.
                     */
                    private String score;

                    public String getBook_detail_guid() {
                        return book_detail_guid;
                    }

                    public void setBook_detail_guid(String book_detail_guid) {
                        this.book_detail_guid = book_detail_guid;
                    }

                    public String getQuestion_guid() {
                        return question_guid;
                    }

                    public void setQuestion_guid(String question_guid) {
                        this.question_guid = question_guid;
                    }

                    public String getScore() {
                        return score;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }
                }
            }
        }
    }
}
