// Stand-in for android-pdfview (com.joanzapata.pdfview.listener.OnLoadCompleteListener): told the
// page count once a document is loaded.
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
