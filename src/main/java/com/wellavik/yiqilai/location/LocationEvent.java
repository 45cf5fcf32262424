package com.wellavik.yiqilai.location;

import com.wellavik.yiqilai.BaseEvent;

public class LocationEvent extends BaseEvent {

    static LocationEvent create(){
        return new LocationEvent();
    }


    /**
     * Returns this so create().setCode(0).setBundle(...) chains on one event.
     */
    @Override
    public BaseEvent setCode(int code) {
        super.setCode(code);
        return this;
    }
}
