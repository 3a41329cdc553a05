/*
 * Small value types for articles, content keys, puzzles, topic updates and topics with their
 * authors; TopicType holds a nested choice between list and grid views.
 */
package model

import com.jaltevio.domain.model.Author
import com.jaltevio.domain.model.Topic

data class Article(val id: String, val title: String)

data class ContentKey(val articleId: String)

data class PuzzleItem(val puzzleKey: String, val url: String)

/**
 * The topics after a change.
 */
data class TopicUpdate(val topics: List<Topic>)

data class TopicWithAuthors(val topic: Topic, val authors: List<Author>)

data class TopicType(val name: String) {
    enum class ViewType { LIST, GRID }
}
