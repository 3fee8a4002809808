/*
 * Holds a list of question rows, each pairing a question_guid with a score kept as text, so adding
 * to or comparing scores needs parsing first.
 */
package com.dormerel.jcteacherside.question.bean;

import java.util.List;

/**
 * The questions handed from the preview to the publish screen; not an envelope.
 */
public class JsBean {

    /**
     * Null until set; nothing here sorts or deduplicates the rows, so a guid may appear twice.
     */
    private List<QuestionDataBean> questionData;

    public List<QuestionDataBean> getQuestionData() {
        return questionData;
    }

    public void setQuestionData(List<QuestionDataBean> questionData) {
        this.questionData = questionData;
    }

    public static class QuestionDataBean {

        private String question_guid;
        private String score;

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
