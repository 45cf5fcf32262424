package com.wellavik.yiqilai.location;

import com.wellavik.yiqilai.BaseEvent;

public class LocationEvent extends BaseEvent {

    static LocationEvent create(){
        return new LocationEvent();
    }


    /**
     * Returns this so create().setType(0).setBundle(...) chains on one event.
     */
    @Override
    public BaseEvent setType(int code) {
        super.setType(code);
        return this;
    }
}
