package cover

import android.view.View
import image.ImageLoader
import render.ArticleRenderOptions

/**
 * A cover: an image with a caption and a share icon.
 */
interface ArticleCoverView {
    val shareIconView: View

    fun setOnCoverImageClick(listener: () -> Unit)

    fun showCover(
        imageUrl: String?,
        imageWidth: Int,
        renderOptions: ArticleRenderOptions,
        caption: CharSequence?,
        shareable: Boolean,
    )
}

class CoverViewDependencies(val imageLoader: ImageLoader)
