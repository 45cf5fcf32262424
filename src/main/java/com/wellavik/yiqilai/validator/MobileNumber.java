/*
 * Runtime field annotation that Saripaar checks with MobileNumberRule through ValidateUsing. It
 * carries a default message, and sequence and messageResId both default to -1.
 */
package com.wellavik.yiqilai.validator;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidateUsing(MobileNumberRule.class)
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MobileNumber {

    int sequence() default -1;
    String message() default "请输入正确的手机号码";
    int messageResId() default -1;
}
