/*
 * Maps each error condition to the string code carried in a server Status. Compare codes through
 * getErrorCode() as strings, e.g. "1002".equals(USER_NOT_EXISTS.getErrorCode()).
 */
package com.wellavik.yiqilai.constant;

/**
 * Error codes the server sends in a Status; "1001" is the one the code builds itself. The other
 * codes are the server contract of the replacement server.
 */
public enum ErrorCodeEnum {
    SYS_ERROR("1001"),
    USER_NOT_EXISTS("1002"),
    MISSING_USER_PASSWORD("1003"),
    USER_NO_AUTH("1004"),
    MISSING_LASTEST_APP_VERSION("1005");

    private final String errorCode;

    ErrorCodeEnum(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
