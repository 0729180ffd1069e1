package com.plata.base.aclr.utils;

import java.io.Closeable;

public class NetworkUtils {

    /**
     * Closes the given object, if any; an error while closing is printed and otherwise ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
