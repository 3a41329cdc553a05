/*
 * Builds the image, headline and caption views and adds them in the order that order() returns.
 * The default is image, caption, headline; AltLeadMediaView puts the headline first. bind sets the
 * texts, gives the image a 16:9 height and loads it. order runs from the init block during
 * construction, so an override may use only its parameters, not fields of the subclass.
 */
package com.jaltevio.article.fragment.leadmedia

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import article.R
import image.ImageLoader

/**
 * The lead image above the headline and the image's caption.
 */
open class LeadMediaView(context: Context) : LinearLayout(context) {
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val headline = TextView(context).apply { TextViewCompat.setTextAppearance(this, R.style.Text_TypographyHeadline) }
    private val caption = TextView(context)

    init {
        orientation = VERTICAL
        // RecyclerView params let the view be a list row directly.
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        order(image, headline, caption).forEach(::addView)
    }

    /** The order of image, headline and caption from the top. */
    protected open fun order(image: View, headline: View, caption: View) = listOf(image, caption, headline)

    fun bind(title: String, imageUrl: String?, captionText: String?, imageLoader: ImageLoader, imageWidth: Int) {
        headline.text = title
        caption.text = captionText
        // A null or empty caption is hidden.
        caption.visibility = if (captionText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A 16:9 height in integer math. For example, 1080 gives 9720 / 16 = 607.
        image.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, imageWidth * 9 / 16)
        imageLoader.load(imageUrl, imageWidth, image)
    }
}

/**
 * The headline above the lead image.
 */
class AltLeadMediaView(context: Context) : LeadMediaView(context) {
    override fun order(image: View, headline: View, caption: View) = listOf(headline, image, caption)
}
