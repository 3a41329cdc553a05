/*
 * Stand-in for the image loading library, which fetches images from the network: every image shows
 * as a plain grey placeholder, with its url as the content description.
 */
package image

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

class ImageLoader {
    fun load(url: String?, width: Int, into: ImageView) {
        into.setImageDrawable(ColorDrawable(Color.LTGRAY))
        into.contentDescription = url
    }
}
