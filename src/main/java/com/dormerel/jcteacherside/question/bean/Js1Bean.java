/*
 * Wraps one list of Js1BeanSon items in class_guids, with a getter and setter that pass the list
 * reference through unchanged.
 */
package com.dormerel.jcteacherside.question.bean;

import java.util.List;

public class Js1Bean {
    private List<Js1BeanSon>class_guids;

    public List<Js1BeanSon> getClass_guids() {
        return class_guids;
    }

    public void setClass_guids(List<Js1BeanSon> class_guids) {
        this.class_guids = class_guids;
    }
}
