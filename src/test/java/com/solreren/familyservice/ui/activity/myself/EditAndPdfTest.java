/*
 * Builds two activities straight from intents. In the edit test the screen gets opr 7 and a title;
 * it refuses an empty value, then finishes with a trimmed value and result code 7. The PDF test
 * assembles a minimal two-page PDF in memory, saves it to a fixed file on external storage and
 * waits for the viewer's page toast. twoPagePdf records each object's byte offset while writing,
 * so its cross-reference table points at the right bytes.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.content.Intent;
import android.os.Environment;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.login.AccountTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two screens the host starts by their intent: edit one value, and the PDF viewer. */
public class EditAndPdfTest extends AccountTestBase {

    @Test
    public void editOneValueEmptyOnce() {
        // The result code asserted below equals this opr value.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), UpdateCommonActivity.class)
                .putExtra("opr", 7).putExtra("title", "修改昵称");
        UpdateCommonActivity screen = Robolectric.buildActivity(UpdateCommonActivity.class, edit).setup().get();
        assertEquals("修改昵称", text(screen, R.id.tv_main_title));
        // Saving an empty field gives a toast and leaves the screen open.
        tap(screen, "保存");
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        // The surrounding spaces are stripped before the value comes back under etCommon.
        type(screen, R.id.et_common, "  小王  ");
        tap(screen, "保存");
        assertTrue(screen.isFinishing());
        assertEquals(7, shadowOf(screen).getResultCode());
        assertEquals("小王", shadowOf(screen).getResultIntent().getStringExtra("etCommon"));
    }

    @Test
    public void aTwoPagePdfIsShown() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "workerhome");
        folder.mkdirs();
        // The file is written before the activity is built, because the toast below depends on the
        // viewer finding it.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "testPDFback.pdf"))) {
            out.write(twoPagePdf());
        }
        Robolectric.buildActivity(PDFActivity.class).setup();
        // Page 1 out of 2 pages, matching the /Count 2 in the page tree.
        waitForToast("page= 1 pageCount= 2");
    }

    private static byte[] twoPagePdf() {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>"};
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // Entry 0 is the fixed free head of the table; "0 5" covers it plus the four objects.
        StringBuilder xref = new StringBuilder("xref\n0 5\n0000000000 65535 f \n");
        write(pdf, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            // The offset is taken before the object is written, so it points at "N 0 obj". Object
            // 1 follows the 9-byte header and gets 0000000009.
            xref.append(String.format("%010d 00000 n \n", pdf.size()));
            write(pdf, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        // startxref must give the offset of the "xref" keyword, which is the stream size just
        // before the table goes out.
        int start = pdf.size();
        write(pdf, xref + "trailer\n<< /Size 5 /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return pdf.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // US-ASCII makes every character exactly one byte, so the offsets counted by size() match
        // the text.
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
