/*
 * Mutable event whose setters return this, so it can be built and posted in one chain. type stays
 * 0 and bundle null until set, so subscribers must allow for a missing bundle.
 */
package com.wellavik.yiqilai;

import android.os.Bundle;

/**
 * An event posted through BaseActivity.post: one int (what happened) and one Bundle (its data).
 * Subclasses add a static create() and are what subscribers filter on.
 */
public class BaseEvent {

    private int type;
    private Bundle bundle;

    public int getType() {
        return type;
    }

    public BaseEvent setType(int type) {
        this.type = type;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public BaseEvent setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }
}
