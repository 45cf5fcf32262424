package com.wellavik.yiqilai.main;

import com.wellavik.yiqilai.BaseEvent;

public class ChainableFragment extends BaseEvent{


    static ChainableFragment create(){
        return new ChainableFragment();
    }

    /**
     * Returns this instance so calls can be chained.
     */
    @Override
    public BaseEvent setType(int id){
        super.setType(id);
        return this;
    }
}
