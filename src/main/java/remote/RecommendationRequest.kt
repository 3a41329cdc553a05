/*
 * Holds the article URL, nested in params, along with a request id and a persistent id.
 */
package remote

data class RecommendationRequest(val params: Params, val requestId: String, val persistentId: String) {
    data class Params(val articleUrl: String)
}
