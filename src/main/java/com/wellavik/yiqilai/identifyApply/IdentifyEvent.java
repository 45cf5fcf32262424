package com.wellavik.yiqilai.identifyApply;

import com.wellavik.yiqilai.BaseEvent;

public class IdentifyEvent extends BaseEvent {

  /**
   * Routes through withStep so both setters behave the same.
   */
  @Override public BaseEvent setType(int step) {
    return withStep(step);
  }

  static IdentifyEvent create() {
    return new IdentifyEvent();
  }

  public IdentifyEvent withStep(int step) {
    // Must call super, not setType, or the two methods would recurse.
    super.setType(step);
    return this;
  }
}
