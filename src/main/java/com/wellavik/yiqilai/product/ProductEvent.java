/*
 * Event with a chainable setType, created through the package-private create method.
 */
package com.wellavik.yiqilai.product;

import com.wellavik.yiqilai.BaseEvent;

public class ProductEvent extends BaseEvent {
    static ProductEvent create() {
        return new ProductEvent();
    }

    @Override
    public BaseEvent setType(int type) {
        super.setType(type);
        return this;
    }
}
