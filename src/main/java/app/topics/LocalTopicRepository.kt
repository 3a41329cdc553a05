/*
 * Keeps topics in a MutableStateFlow, so observeTopics emits a TopicUpdate each time the whole
 * list is replaced, as reorderTopics and followTag do. Selection, puzzles and premium items live
 * in plain maps and lists and are not observed. Selection is stored by key apart from the topic
 * list, so getSelectedTopics returns only keys that still have a topic. Every refresh method does
 * nothing.
 */
package app.topics

import app.contracts.TopicRepository
import com.jaltevio.domain.model.Author
import com.jaltevio.domain.model.Tag
import com.jaltevio.domain.model.Topic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import model.PuzzleItem
import model.TopicUpdate
import model.TopicWithAuthors

/**
 * Topics kept on this device. A topic is keyed by its tag's url; following a tag adds its topic.
 * There is no topic server, so refreshing keeps the topics as they are.
 */
class LocalTopicRepository(topics: List<Topic> = emptyList()) : TopicRepository {
    /**
     * A StateFlow emits only when the new list differs from the current one by equality.
     */
    private val topics = MutableStateFlow(topics)
    /**
     * Maps topic key to orderIndex.
     */
    private val selected = mutableMapOf<String, Long>()
    private val puzzles = mutableMapOf<String, String>()
    private val premiumItems = mutableListOf<Pair<String, String>>()

    override fun observeTopics() = topics.map { TopicUpdate(it) }

    override suspend fun reorderTopics(from: Int, to: Int) {
        // `to` is an index into the list after the removal. For example, [A,B,C] with from 0 and
        // to 2: removeAt(0) leaves [B,C], and adding at 2 gives [B,C,A]. An index out of range
        // throws IndexOutOfBoundsException.
        topics.value = topics.value.toMutableList().apply { add(to, removeAt(from)) }
    }

    override suspend fun refreshTopics(forceRefresh: Boolean) = Unit

    override suspend fun refreshAllTopics(force: Boolean) = Unit

    override suspend fun refreshTopicList(force: Boolean) = Unit

    override suspend fun refreshTopic(topicKey: String, force: Boolean) = Unit

    override suspend fun getTopics() = topics.value

    override suspend fun getSelectedTopics() =
        topics.value.filter { it.key in selected }.sortedBy { selected[it.key] }

    override suspend fun countTopics() = topics.value.size.toLong()

    override suspend fun getTopic(topicKey: String) = topics.value.firstOrNull { it.key == topicKey }

    /**
     * Gives -1 when no topic has the key.
     */
    override suspend fun getTopicRowId(topicKey: String) = topics.value.indexOfFirst { it.key == topicKey }.toLong()

    /**
     * Authors are always empty here.
     */
    override suspend fun getTopicsWithAuthors() = topics.value.map { TopicWithAuthors(it, emptyList()) }

    override fun getTagUrl(tag: Tag) = tag.url

    override fun getAuthorUrl(author: Author) = "/author/${author.id}"

    override suspend fun savePuzzle(puzzleUrl: String, puzzleKey: String) {
        // One URL per key; saving again under the same key replaces it.
        puzzles[puzzleKey] = puzzleUrl
    }

    override suspend fun savePremiumItems(premiumItems: List<Pair<String, String>>) {
        // Appended, so duplicates are kept.
        this.premiumItems.addAll(premiumItems)
    }

    override suspend fun getTopicKeys() = topics.value.map { it.key }

    override suspend fun setTopicSelected(topicKey: String, isSelected: Boolean, orderIndex: Long, optOutFromUpdate: Boolean) {
        // orderIndex is stored only when selecting; optOutFromUpdate is not used.
        if (isSelected) selected[topicKey] = orderIndex else selected.remove(topicKey)
    }

    override fun isTopicSelected(topicKey: String) = topicKey in selected

    override suspend fun getPuzzleItems(puzzleUrl: String, puzzleKey: String) =
        listOfNotNull(puzzles[puzzleKey]?.takeIf { it == puzzleUrl }?.let { PuzzleItem(puzzleKey, it) })

    override suspend fun followTag(tag: Tag) {
        val key = getTagUrl(tag)
        // Any topic with the same key is removed, and a followed topic is appended, so following a
        // tag again moves its topic to the end.
        topics.value = topics.value.filterNot { it.key == key } + Topic(key, tag.name, followed = true)
    }
}
