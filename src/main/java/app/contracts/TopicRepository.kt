/*
 * Topic data contract: a Flow of topic updates; suspend refresh, reorder and selection calls;
 * lookups of topics, keys and authors; URL builders for tags and authors; and storage for puzzle
 * and premium items.
 */
package app.contracts

import com.jaltevio.domain.model.Author
import com.jaltevio.domain.model.Tag
import com.jaltevio.domain.model.Topic

import kotlinx.coroutines.flow.Flow

import model.PuzzleItem
import model.TopicUpdate
import model.TopicWithAuthors

interface TopicRepository {

	fun observeTopics(): Flow<TopicUpdate>
	/**
	 * from and to are Int positions, whereas setTopicSelected takes the selection order as a Long
	 * orderIndex.
	 */
	suspend fun reorderTopics(from: Int, to: Int)
	suspend fun refreshTopics(forceRefresh: Boolean)
	suspend fun refreshAllTopics(force: Boolean)
	suspend fun getTopics(): List<Topic>
	suspend fun getSelectedTopics(): List<Topic>
	suspend fun countTopics(): Long
	suspend fun getTopic(topicKey: String): Topic?
	suspend fun getTopicRowId(topicKey: String): Long
	suspend fun getTopicsWithAuthors(): List<TopicWithAuthors>
	fun getTagUrl(tag: Tag): String
	fun getAuthorUrl(author: Author): String
	suspend fun savePuzzle(puzzleUrl: String, puzzleKey: String)
	suspend fun savePremiumItems(premiumItems: List<Pair<String, String>>)
	suspend fun getTopicKeys(): List<String>

	suspend fun refreshTopicList(force: Boolean)
	suspend fun refreshTopic(topicKey: String, force: Boolean)
	/**
	 * optOutFromUpdate is false when callers omit it.
	 */
	suspend fun setTopicSelected(topicKey: String, isSelected: Boolean, orderIndex: Long, optOutFromUpdate: Boolean = false)
	fun isTopicSelected(topicKey: String): Boolean
	/**
	 * The returned list may contain null entries.
	 */
	suspend fun getPuzzleItems(puzzleUrl: String, puzzleKey: String): List<PuzzleItem?>
	suspend fun followTag(tag: Tag)

}
