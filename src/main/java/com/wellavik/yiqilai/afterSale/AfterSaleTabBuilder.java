package com.wellavik.yiqilai.afterSale;

import com.wellavik.yiqilai.BaseEvent;

public class AfterSaleTabBuilder extends BaseEvent {

    static AfterSaleTabBuilder create() {
        return new AfterSaleTabBuilder();
    }

    @Override
    public BaseEvent setType(int tabIndex) {
        super.setType(tabIndex);
        return this;
    }



}
