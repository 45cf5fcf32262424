package com.wellavik.yiqilai.data.source.remote.response.order;

import com.wellavik.yiqilai.data.source.remote.response.Status;

/**
 * 保存收货地址结果。
 */
public class SaveAddressResponse extends Status {

}
