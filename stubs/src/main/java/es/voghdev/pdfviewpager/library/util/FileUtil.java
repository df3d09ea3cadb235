// Stand-in for PdfViewPager (not served here): only the members this app calls.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    /** The last path segment of a URL, e.g. "a.pdf" for "https://host/x/a.pdf". */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
