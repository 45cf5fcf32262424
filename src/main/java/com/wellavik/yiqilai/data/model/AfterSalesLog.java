/*
 * One entry of an after-sale negotiation history: when, who and what. addtime stays a String. Its
 * fixed-width pattern makes text order match time order, so entries can be sorted without parsing.
 */
package com.wellavik.yiqilai.data.model;

/**
 * 售后协商记录，addtime 格式为 yyyy-MM-dd HH:mm:ss。
 */
public class AfterSalesLog {

    private String addtime;
    private String operator;
    private String content;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
