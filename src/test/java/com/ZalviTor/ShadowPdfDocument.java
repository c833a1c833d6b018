/*
 * Gives PdfDocument a working writer: startPage hands out a Page whose canvas draws on a new
 * bitmap, and finishPage keeps that bitmap. writeTo then builds a PDF 1.4 file byte by byte, with
 * each kept bitmap as a JPEG image filling its page. Each page must be started, drawn and finished
 * before writeTo runs. close releases nothing.
 */
package com.ZalviTor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's PDF writer, which Robolectric lacks: each page is drawn on a bitmap and written as a
 * JPEG image filling its page.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Bitmaps in the order finishPage receives them, which is also the page order in the file.
     */
    private final List<Bitmap> pages = new ArrayList<>();
    private Bitmap current;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws ReflectiveOperationException {
        // One pixel per PDF point, at the page info's width and height.
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        // Page's constructor is not public, so reflection builds one whose canvas draws on
        // current.
        Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        page.setAccessible(true);
        return page.newInstance(new Canvas(current), info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(current);
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        // One catalog, one page tree and three objects per page (page, content stream, image); two
        // pages give 2 + 6 = 8 objects.
        int objects = 2 + 3 * pages.size();
        write(pdf, "%PDF-1.4\n");
        // Each offset is taken just before its object is written, in object order 1, 2, 3…, as the
        // xref table lists them.
        offsets.add(pdf.size());
        write(pdf, "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            // Page i is object 3 + 3i, so the page numbers run 3, 6, 9, with its content stream
            // and image at the next two numbers.
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        offsets.add(pdf.size());
        write(pdf, "2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >> endobj\n");
        for (int i = 0; i < pages.size(); i++) {
            Bitmap bitmap = pages.get(i);
            int w = bitmap.getWidth(), h = bitmap.getHeight(), page = 3 + 3 * i;
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // Scales the unit-square image to the full page; a 595×842 page gives "q 595 0 0 842 0
            // 0 cm /Im Do Q", and q/Q restore the graphics state.
            String draw = "q " + w + " 0 0 " + h + " 0 0 cm /Im Do Q";
            offsets.add(pdf.size());
            write(pdf, page + " 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im "
                    + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >> endobj\n");
            offsets.add(pdf.size());
            write(pdf, (page + 1) + " 0 obj << /Length " + draw.length() + " >> stream\n" + draw + "\nendstream endobj\n");
            offsets.add(pdf.size());
            // DCTDecode lets the JPEG bytes be stored unchanged; JPEG keeps no alpha, so the image
            // is declared as 8-bit DeviceRGB.
            write(pdf, (page + 2) + " 0 obj << /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >> stream\n");
            jpeg.writeTo(pdf);
            write(pdf, "\nendstream endobj\n");
        }
        int xref = pdf.size();
        // The size counts object 0, the free head entry; each entry, such as "0000000123 00000 n
        // \n", is exactly 20 bytes.
        StringBuilder table = new StringBuilder("xref\n0 " + (objects + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        write(pdf, table + "trailer << /Size " + (objects + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // ISO-8859-1 gives one byte per character, so the /Length values and offsets that come
        // from string lengths and sizes match the bytes written.
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
