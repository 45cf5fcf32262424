/*
 * Event type for after-sale screens, matched by class in subscribeEvent. The setType override just
 * forwards to BaseEvent.
 */
package com.wellavik.yiqilai.afterSale;

import com.wellavik.yiqilai.BaseEvent;

public class AfterSaleEvent extends BaseEvent {

    static AfterSaleEvent create() {
        return new AfterSaleEvent();
    }

    @Override
    public BaseEvent setType(int type) {
        super.setType(type);
        return this;
    }



}
