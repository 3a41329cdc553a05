/*
 * Engagement data contract: Flow-based observation of all engagements or of one article's, plus
 * suspend fetch, save and clear.
 */
package app.contracts

import engagement.Engagement
import kotlinx.coroutines.flow.Flow

interface EngagementRepository {

	fun observeAllEngagements(): Flow<List<Engagement>>
	fun observeEngagement(articleId: String): Flow<Engagement?>
	suspend fun fetchEngagement(articleId: String, headline: String): Engagement?
	suspend fun saveEngagement(engagement: Engagement)
	suspend fun clearEngagements()
}
