package com.valvador.app.utils;

import android.webkit.WebView;

/**
 * Shows an HTML fragment from the server in a WebView, with images scaled to the view's width.
 */
public class HtmlExecutor {

    public static void showHtml(String html, WebView webView) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;word-wrap:break-word;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }
}
