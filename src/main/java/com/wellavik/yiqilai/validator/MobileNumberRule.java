/*
 * Saripaar rule for the MobileNumber annotation. The check is done by PhoneUtils.isPhoneNumber.
 */
package com.wellavik.yiqilai.validator;

import com.mobsandgeeks.saripaar.AnnotationRule;
import com.wellavik.yiqilai.utils.PhoneUtils;

/**
 * The rule behind {@link MobileNumber}: the text must be a mobile number as PhoneUtils checks it.
 */
public class MobileNumberRule extends AnnotationRule<MobileNumber, String> {

    protected MobileNumberRule(MobileNumber mobileNumber) {
        super(mobileNumber);
    }

    @Override
    public boolean isValid(String number) {
        // A null value gives false, the same as a badly formed number.
        return PhoneUtils.isPhoneNumber(number);
    }
}
