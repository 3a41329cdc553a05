package embed

/**
 * The article an embed sits in.
 */
data class EmbedArticleInfo(val articleId: String, val articleUrl: String?)

data class EmbedSettings(val hideCaption: Boolean = false)
