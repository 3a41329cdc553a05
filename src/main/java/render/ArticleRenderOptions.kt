package render

/**
 * How article images are drawn: their height follows from the width by this ratio.
 */
class ArticleRenderOptions(val imageAspectRatio: Float = 16f / 9f)
