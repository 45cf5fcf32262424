/*
 * Declares an empty request parameter type; its instances carry no fields or data.
 */
package com.wellavik.yiqilai.data.source.remote.request;

public class CommendParam {
}
