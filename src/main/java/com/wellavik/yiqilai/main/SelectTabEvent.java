/*
 * Carries a tab index to MainActivity, which selects that tab. For example, create().setType(2)
 * selects the products tab.
 */
package com.wellavik.yiqilai.main;

import com.wellavik.yiqilai.BaseEvent;

public class SelectTabEvent extends BaseEvent{


    static SelectTabEvent create(){
        return new SelectTabEvent();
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
