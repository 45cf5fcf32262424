/*
 * Event the shop fragment posts to its activity; setType returns this so creating it, setting the
 * type and attaching a bundle chain into one expression.
 */
package com.wellavik.yiqilai.shopmain;

import com.wellavik.yiqilai.BaseEvent;

public class ShopMainEvent extends BaseEvent{
    static ShopMainEvent create(){
        return new ShopMainEvent();
    }

    @Override
    public BaseEvent setType(int type) {
        super.setType(type);
        return this;
    }
}
