package com.dravonix.hoslam.feedback.bean;

/**
 * Holds the text and integer fields of a feedback dialog. Title and kind can be set here but have
 * no getter in this class.
 */
public class FeedbackDialogBean {

    private String title;
    private int kind;
    private String content;
    private String tip;
    private int state;
    private int count;

    public String getContent() {
        return content;
    }

    public String getTip() {
        return tip;
    }

    public int getState() {
        return state;
    }

    public int getCount() {
        return count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
