/*
 * Holds a podcast's id and title, with each episode's id and title.
 */
package podcast

data class Podcast(val id: String, val title: String, val episodes: List<Episode>) {
    data class Episode(val id: String, val title: String)
}
