/*
 * An event object made through a static factory; setType stores a tab index in the base class and
 * returns this same instance for chaining.
 */
package com.wellavik.yiqilai.personalCenter;

import com.wellavik.yiqilai.BaseEvent;

public class PersonalCenterPage extends BaseEvent {

    public static PersonalCenterPage create() {
        return new PersonalCenterPage();
    }

    @Override
    public BaseEvent setType(int tabIndex) {
        super.setType(tabIndex);
        return this;
    }
}
