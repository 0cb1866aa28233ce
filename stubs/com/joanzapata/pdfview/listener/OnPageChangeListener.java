// Stand-in for android-pdfview (com.joanzapata.pdfview.listener.OnPageChangeListener): told the
// page shown (from 1) and the page count.
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
