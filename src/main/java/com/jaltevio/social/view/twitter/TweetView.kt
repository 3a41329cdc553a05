package com.jaltevio.social.view.twitter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.jaltevio.domain.model.content.tweet.Tweet

/**
 * A tweet's text, drawn in the given tweet style. With its actions disabled it takes no taps.
 */
@SuppressLint("ViewConstructor")
class TweetView(context: Context, tweet: Tweet, styleResId: Int) : TextView(context, null, 0, styleResId) {
    val tweetId: Long = tweet.id.toLong()

    init {
        text = tweet.text
    }

    fun setTweetActionsEnabled(enabled: Boolean) {
        isClickable = enabled
    }
}
