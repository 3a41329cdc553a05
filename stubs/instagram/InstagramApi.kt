/*
 * Stand-in for Instagram's embed API, which can't be reached from here: the embed of a post is its
 * permalink, titled with the post's id unless captions are hidden.
 */
package instagram

class InstagramEmbed(val title: String, val permalink: String)

class InstagramApi {
    suspend fun embed(postId: String, url: String, hideCaption: Boolean) =
        InstagramEmbed(if (hideCaption) "Instagram" else "Instagram post $postId", url)
}
