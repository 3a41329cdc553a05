/*
 * Podcast data contract with a suspend sync check and episode search, plus Flows. The podcast-list
 * Flow emits Kotlin's standard Result, so failures arrive as elements.
 */
package app.contracts

import kotlinx.coroutines.flow.Flow

import podcast.Podcast
import podcast.Podcast.Episode

interface PodcastRepository {
	suspend fun isSyncNeeded(): Boolean

	suspend fun searchEpisodes(key: String): List<Episode>

	fun observePodcasts(): Flow<Result<List<Podcast>>>

	fun observePodcast(podcastId: String): Flow<Podcast?>

	fun observeEpisode(episodeId: String): Flow<Episode?>
}
