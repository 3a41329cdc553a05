/*
 * Shows one embedded tweet inside a LinearLayout. bind skips the work when the first child is
 * already a TweetView with the same id. Otherwise it replaces the contents with a new TweetView,
 * themed dark or light, with tweet actions turned off. A tweet without a body is swapped for a
 * text-only placeholder whose message depends on network availability.
 */
package article.holder

import android.content.res.Resources
import android.widget.LinearLayout
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import com.jaltevio.domain.model.content.tweet.Tweet
import com.jaltevio.social.view.twitter.TweetView
import network.NetworkChecker
import article.R.string as StringIds
import theme.ThemeUtils
import timber.log.Timber
import article.R.style as TweetStyleIds

class TweetContentHolder(
    twitterContainer: LinearLayout,
    private val networkChecker: NetworkChecker
) : BaseContentViewHolder(twitterContainer) {

    /**
     * With network available, the placeholder says the tweet is not available; without network, it
     * shows the no-network message instead.
     */
    private fun createUnavailableTweet(resources: Resources) =
        Tweet(text = if (networkChecker.isAvailable()) {
            resources.getString(StringIds.error_tweet_not_available)
        } else {
            resources.getString(StringIds.error_tweet_no_network)
        })

    private fun createTweetView(tweet: Tweet): TweetView = TweetView(itemView.context, tweet, getTweetStyle())
        .apply { setTweetActionsEnabled(false) }

    private fun showTweet(tweet: Tweet) {
        val tweetView = createTweetView(tweet)
        container.run {
            removeAllViews()
            addView(tweetView)
        }
    }

    private val container: LinearLayout
        get() = (itemView as LinearLayout)

    private fun getTweetStyle(): Int {
        return if (ThemeUtils.isDark(itemView.context)) TweetStyleIds.tw__TweetDarkStyle else TweetStyleIds.tw__TweetLightStyle
    }

    /**
     * Returns false when the container is empty or its first child is not a TweetView, so such a
     * holder always renders on bind.
     */
    private fun isTweetShown(tweetId: Long?): Boolean {
        val currentTweet = container.getChildAt(0) as? TweetView
        return currentTweet?.tweetId == tweetId
    }

    override fun bind(articlesUiData: ArticleUi, content: Content) {
        val tweet = content as Tweet

        if (isTweetShown(tweet.id.toLong())) {
            return
        }

        if (tweet.body != null) {
            Timber.d("Tweet loaded: %s", tweet)
            showTweet(tweet)
        } else {
            Timber.w("impossible to load tweet: %s", tweet.id)
            showTweet(createUnavailableTweet(itemView.context.resources))
        }
    }
}
