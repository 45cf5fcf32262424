/*
 * Search event whose setType returns the event itself, so create().setType(n) can be chained.
 */
package com.wellavik.yiqilai.search;

import com.wellavik.yiqilai.BaseEvent;

public class SearchEvent extends BaseEvent {

    static SearchEvent create() {
        return new SearchEvent();
    }

    @Override
    public BaseEvent setType(int type) {
        super.setType(type);
        return this;
    }
}
