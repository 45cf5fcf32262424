/*
 * Carries a reply holding a list of hot key word strings alongside the Status fields, through a
 * plain getter, setter and toString.
 */
package com.wellavik.yiqilai.data.source.remote.response.product;

import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class HotKeyResponse extends Status{

    /**
     * Null until set; the getter returns this same list reference.
     */
    private List<String> hotKeyWords;

    public List<String> getHotKeyWords() {
        return hotKeyWords;
    }

    public void setHotKeyWords(List<String> hotKeyWords) {
        this.hotKeyWords = hotKeyWords;
    }

    @Override
    public String toString() {
        return "HotKeyResponse{" +
                "hotKeyWords=" + hotKeyWords +
                '}';
    }
}
