package app.contracts

import kotlinx.coroutines.flow.Flow

import podcast.Podcast
import podcast.Podcast.Episode

import kotlin.Result as x_2

interface PodcastRepository {
	suspend fun isSyncNeeded(): Boolean

	suspend fun searchEpisodes(key: String): List<Episode>

	fun observePodcasts(): Flow<x_2<List<Podcast>>>

	/**
	 * Emits null when no podcast matches the id.
	 */
	fun observePodcast(podcastId: String): Flow<Podcast?>

	fun observeEpisode(episodeId: String): Flow<Episode?>
}
