// Stand-in for zzhoujay Html (com.zzhoujay.html): turns HTML into styled text through the platform's Html.
package com.zzhoujay.html;

import android.text.Spanned;

public final class Html {
    private Html() {
    }

    public static Spanned fromHtml(String source) {
        return android.text.Html.fromHtml(source == null ? "" : source, android.text.Html.FROM_HTML_MODE_LEGACY);
    }
}
