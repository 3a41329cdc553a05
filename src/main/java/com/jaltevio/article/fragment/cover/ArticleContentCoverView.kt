/*
 * A vertical LinearLayout holds a FrameLayout, with the image and a share icon laid over its top
 * end corner, above a caption. setup stores the image loader and hides the share icon. showCover
 * sizes the image from its width and aspect ratio, loads it when a loader is set, and shows the
 * caption and icon as asked. Before setup no image loads, though the size is still set.
 */
package com.jaltevio.article.fragment.cover

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cover.ArticleCoverView
import cover.CoverViewDependencies
import image.ImageLoader
import render.ArticleRenderOptions

/**
 * An image with a caption below it and a share icon in its top corner.
 */
class ArticleContentCoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ArticleCoverView {
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val caption = TextView(context)
    /**
     * Exposed through ArticleCoverView so setup can hide it through the interface.
     */
    override val shareIconView: View = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_share)
        contentDescription = context.getString(article.R.string.article_bottom_toolbar_share_tooltip)
    }
    private var imageLoader: ImageLoader? = null

    init {
        orientation = VERTICAL
        // RecyclerView params let the view be a list row directly: full width, height wrapping its
        // content.
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        addView(FrameLayout(context).apply {
            addView(image)
            // Added after the image, so it is drawn on top of it.
            addView(shareIconView, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        })
        addView(caption)
    }

    fun setup(dependencies: CoverViewDependencies, view: ArticleCoverView) {
        imageLoader = dependencies.imageLoader
        // Acts on the view it is given, not on this. The next showCover sets the icon's visibility
        // again from shareable.
        view.shareIconView.visibility = View.GONE
    }

    override fun setOnCoverImageClick(listener: () -> Unit) {
        image.setOnClickListener { listener() }
    }

    override fun showCover(
        imageUrl: String?,
        imageWidth: Int,
        renderOptions: ArticleRenderOptions,
        caption: CharSequence?,
        shareable: Boolean,
    ) {
        // Height is width divided by the ratio, truncated. For example, 1080 with a ratio of 1.5
        // gives 720.
        image.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (imageWidth / renderOptions.imageAspectRatio).toInt())
        imageLoader?.load(imageUrl, imageWidth, image)
        this.caption.text = caption
        // A null or empty caption hides the text view, so it takes no space.
        this.caption.visibility = if (caption.isNullOrEmpty()) View.GONE else View.VISIBLE
        shareIconView.visibility = if (shareable) View.VISIBLE else View.GONE
    }
}
