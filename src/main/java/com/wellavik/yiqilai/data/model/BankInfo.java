/*
 * A single bank name, null until set.
 */
package com.wellavik.yiqilai.data.model;

/**
 * 银行。
 */
public class BankInfo {

    private String bankName;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
