/*
 * Order-screen event for the event bus; setType returns this so create().setType(n) chains.
 */
package com.wellavik.yiqilai.order;

import com.wellavik.yiqilai.BaseEvent;

public class OrderEvent extends BaseEvent{

    static OrderEvent create() {
        return new OrderEvent();
    }

    @Override
    public BaseEvent setType(int state) {
        super.setType(state);
        return this;
    }

}
