package stockserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * A minimal PDF (1.4, uncompressed) of lines of text on A4 pages, as the statements' files
 * (opentjzfile.ashx) are sent: Latin runs in Helvetica, the others in STSong-Light, a Chinese
 * font that PDF readers hold (UCS-2 codes), so nothing is embedded.
 */
final class Pdf {

    private static final int LINES_A_PAGE = 48;

    private Pdf() {
    }

    /** The lines as a PDF answer. */
    static MockResponse response(List<String> lines) {
        return new MockResponse().setHeader("Content-Type", "application/pdf").setBody(new Buffer().write(of(lines)));
    }

    static byte[] of(List<String> lines) {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add(null); // the page tree, once the pages are made
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [5 0 R] >>");
        objects.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 6 0 R >>");
        objects.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 4 /FontBBox [-25 -254 1000 880]"
                + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>");
        StringBuilder kids = new StringBuilder();
        int pages = 0;
        for (int from = 0; from == 0 || from < lines.size(); from += LINES_A_PAGE) {
            StringBuilder text = new StringBuilder();
            int y = 800;
            for (String line : lines.subList(from, Math.min(lines.size(), from + LINES_A_PAGE))) {
                text.append("BT 40 ").append(y).append(" Td");
                for (int i = 0, j; i < line.length(); i = j) {
                    boolean latin = line.charAt(i) < 128;
                    j = i + 1;
                    while (j < line.length() && (line.charAt(j) < 128) == latin) j++;
                    String run = line.substring(i, j);
                    text.append(latin ? " /F1 10 Tf (" + run.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj"
                            : " /F2 10 Tf <" + ucs2(run) + "> Tj");
                }
                text.append(" ET\n");
                y -= 15;
            }
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "endstream");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents "
                    + (objects.size()) + " 0 R >>");
            kids.append(objects.size()).append(" 0 R ");
            pages++;
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A statement id's day or month: "20261210" as 2026-12-10, "202612" as 2026-12. */
    static String period(String digits) {
        return digits.substring(0, 4) + "-" + digits.substring(4, 6) + (digits.length() > 6 ? "-" + digits.substring(6) : "");
    }

    private static String ucs2(String s) {
        StringBuilder hex = new StringBuilder();
        for (char c : s.toCharArray()) hex.append(String.format(Locale.ROOT, "%04X", (int) c));
        return hex.toString();
    }
}
