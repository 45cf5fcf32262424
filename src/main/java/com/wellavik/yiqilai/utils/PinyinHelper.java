/*
 * Converts text to pinyin one character at a time, using a single shared output format.
 */
package com.wellavik.yiqilai.utils;

import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音：每个汉字取第一个读音（不带声调），其他字符原样保留。
 */
public class PinyinHelper {

    /**
     * The instance is created eagerly, so the format is set up once before any call.
     */
    private static final PinyinHelper instance = new PinyinHelper();

    /**
     * The format is configured only in the constructor and never changed afterwards, so every call
     * uses the same settings.
     */
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static PinyinHelper getInstance() {
        return instance;
    }

    public String toPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        // A null text throws from toCharArray, and an empty text returns "".
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // 不带声调的格式总是有效
            }
            // pinyin4j gives null for characters it has no reading for, such as Latin letters and
            // digits. These are appended unchanged, so "ab中" becomes "ab" followed by the first
            // reading of 中.
            if (readings != null && readings.length > 0) {
                pinyin.append(readings[0]);
            } else {
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }
}
