package com.solreren.familyservice.ui.gui.crop;

import java.io.Closeable;

/**
 * Helpers for the photo pick/crop screens.
 */
public class CropUtil {

    /**
     * Closes the stream and ignores any error; a null stream is skipped.
     */
    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable t) {
            // do nothing
        }
    }
}
