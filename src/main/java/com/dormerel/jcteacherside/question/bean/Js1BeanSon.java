/*
 * A plain two-field holder: name and guid start null and are set independently, with nothing tying
 * one to the other.
 */
package com.dormerel.jcteacherside.question.bean;

/**
 * One picked class: its name and guid.
 */
public class Js1BeanSon {

    private String name;
    private String guid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
