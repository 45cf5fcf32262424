package com.wellavik.yiqilai.data.source.remote.response.vAuth;

import com.wellavik.yiqilai.data.source.remote.response.Status;

/**
 * 认证申请结果，code 为 "0000" 表示成功。
 */
public class AuthCodeResponse extends Status {

}
