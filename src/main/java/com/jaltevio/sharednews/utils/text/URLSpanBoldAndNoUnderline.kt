/*
 * A link span drawn bold and with no underline. super runs first, so these two settings override
 * its defaults.
 */
package com.jaltevio.sharednews.utils.text

import android.text.TextPaint
import android.text.style.URLSpan

class URLSpanBoldAndNoUnderline(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isFakeBoldText = true
        ds.isUnderlineText = false
    }
}
