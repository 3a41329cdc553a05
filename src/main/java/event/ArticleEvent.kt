/*
 * Lists the article screen's events, which rows push onto a shared PublishSubject;
 * MoreTagsController pushes TagClick and CommentCountPresenter pushes CommentsClick. The objects
 * carry no data. The data classes carry what the handler needs, such as the tapped tag or image,
 * the cover's media or article (either may be null), or an embed's url, id and referrer.
 */
package event

import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.Tag
import com.jaltevio.domain.model.content.Content
import com.jaltevio.domain.model.content.ImageContent
import com.jaltevio.domain.util.SubscriptionTrigger

/**
 * Everything the article screen's rows report on their click stream.
 */
sealed class ArticleEvent {
    data object ListenClick : ArticleEvent()
    data object CommentsClick : ArticleEvent()
    data object SaveClick : ArticleEvent()
    data class ShareClick(val shareTitle: String, val shareIdType: String) : ArticleEvent()
    data class SubscriptionClick(val trigger: SubscriptionTrigger) : ArticleEvent()
    data class ImageClick(val content: ImageContent) : ArticleEvent()
    data class OnCoverClick(val media: Content?) : ArticleEvent()
    data class CoverClick(val article: ArticleUi?) : ArticleEvent()
    data class TagClick(val tag: Tag) : ArticleEvent()
    data class EmbedClick(val url: String, val id: String, val referrer: String) : ArticleEvent()
    data object PrimaryTagTap : ArticleEvent()
    data object WhatsAppTap : ArticleEvent()
    data object WhatsAppDismiss : ArticleEvent()
    data object WhatsAppPlacementRecycled : ArticleEvent()
}
