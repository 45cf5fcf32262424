/*
 * Carries a reply holding a list of BankInfo entries alongside the Status fields, through a plain
 * getter and setter.
 */
package com.wellavik.yiqilai.data.source.remote.response.vAuth;

import com.wellavik.yiqilai.data.model.BankInfo;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class BankListResponse extends Status {

    /**
     * Package-private rather than private, so classes in this package can read or replace it
     * directly.
     */
    List<BankInfo> bankNameList;

    public List<BankInfo> getBankNameList() {
        return bankNameList;
    }

    public void setBankNameList(List<BankInfo> bankNameList) {
        this.bankNameList = bankNameList;
    }
}
