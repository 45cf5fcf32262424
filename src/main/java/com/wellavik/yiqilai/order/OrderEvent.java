package com.wellavik.yiqilai.order;

import com.wellavik.yiqilai.BaseEvent;

public class OrderEvent extends BaseEvent{

    static OrderEvent create() {
        return new OrderEvent();
    }

    @Override
    public BaseEvent setState(int state) {
        super.setState(state);
        return this;
    }

}
