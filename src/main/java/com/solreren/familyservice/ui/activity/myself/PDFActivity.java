/*
 * Opens a fixed PDF, testPDFback.pdf in a workerhome folder on external storage, in a PDFView and
 * reports its progress by toast. The activity registers itself as the page change, load and draw
 * listener. The library then calls back into onPageChanged, loadComplete and onLayerDrawn while
 * the document loads and is paged.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PDFActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {
    PDFView pdfView;
    WebView webView;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_pdf);
    }

    @Override
    protected void initViews() {
        pdfView = (PDFView) findViewById(R.id.pdfView);
    }

    @Override
    protected void initData() {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("JFGS", "示例服务");
        paraMap.put("YFGS", "XX酒店");
        paraMap.put("JFDH", "123434634");
        paraMap.put("YFDH", "4t6537357");
        paraMap.put("JFDZ", "shuma");
        paraMap.put("YFDZ", "ganjingzi");
        String path = Environment.getExternalStorageDirectory() + "/workerhome";
        File file = new File(path);
        // mkdir creates only the workerhome level under the storage root; the PDF path below is
        // built from the same string.
        if (!file.exists()) {
            file.mkdir();
        }
        displayFromFile(new File(path + "/testPDFback.pdf"));
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View v) {

    }

    /**
     * Loads from the app's assets instead of a file, with horizontal swiping and no minimap,
     * unlike displayFromFile.
     */
    private void displayFromAssets(String assetFileName) {
        pdfView.fromAsset(assetFileName)
                .defaultPage(1)    //设置加载的第几页
                .onPageChange(this)
                .onLoad(this)
                .onDraw(this)
                .showMinimap(false)    //pdf放大的时候，是否在屏幕的右上角生成小地图
                .swipeVertical(false)    //设置pdf文件是否垂直翻页
                .enableSwipe(true)
                .load();
    }

    private void displayFromFile(File file) {
        pdfView.fromFile(file)     //设置pdf文件地址
                .defaultPage(1)    //设置默认显示第1页
                .onPageChange(this)
                .onLoad(this)
                .onDraw(this)
                .showMinimap(true)    //pdf放大的时候，是否在屏幕的右上角生成小地图
                .swipeVertical(true)    //设置pdf文件是否垂直翻页
                .enableSwipe(true)
                .load();
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        // Shows the page number and total each time the page changes, e.g. "page= 2 pageCount=
        // 10".
        showShortToast("page= " + page + " pageCount= " + pageCount);
    }

    @Override
    public void loadComplete(int nbPages) {
        // nbPages is the page count of the loaded document, appended to the completion message.
        showShortToast("加载完成" + nbPages);
    }

    /**
     * Drawing hook required by OnDrawListener; nothing is drawn over the pages.
     */
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }
}
