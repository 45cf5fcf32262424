/*
 * Defines binary size units as BigInteger constants, each one 1024 times the one before it. It
 * also holds a shared empty File array, a UTF-8 Charset, and an IOException subtype for a target
 * file that already exists.
 */
package com.wellavik.yiqilai.utils.io;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;

/**
 * Utilities for working with {@link File}.
 */
public class FileUtils {

    /**
     * KB is 1024, so MB is 1024 × 1024 = 1,048,576. Each later unit multiplies the one above it by
     * KB again, so these declarations must stay in this order.
     */
    public static final BigInteger KB = BigInteger.valueOf(1024);
    public static final BigInteger MB = KB.multiply(KB);
    public static final BigInteger GB = KB.multiply(MB);
    public static final BigInteger TB = KB.multiply(GB);
    public static final BigInteger PB = KB.multiply(TB);
    public static final BigInteger EB = KB.multiply(PB);
    /**
     * BigInteger is needed because ZB and YB exceed a long.
     */
    public static final BigInteger ZB = KB.multiply(EB);
    public static final BigInteger YB = KB.multiply(ZB);
    public static final File[] EMPTY_FILE_ARRAY = new File[0];
    private static final Charset UTF8 = Charset.forName( "UTF-8" );

    public static class FileExistsException extends IOException {
        private static final long serialVersionUID = 1L;
        public FileExistsException() {
            super();
        }
        public FileExistsException(String message) {
            super(message);
        }
        public FileExistsException(File file) {
            // The message uses the File's string form, so a file whose path prints as a/b.txt
            // gives "File a/b.txt exists".
            super("File " + file + " exists");
        }
    }

}
