package com.wellavik.yiqilai.product;

import com.wellavik.yiqilai.BaseEvent;

public class ProductRequest extends BaseEvent {
    static ProductRequest create() {
        return new ProductRequest();
    }

    @Override
    public BaseEvent setType(int type) {
        super.setType(type);
        return this;
    }
}
