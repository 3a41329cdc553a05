/*
 * One suspending call that turns a recommendation request into its response.
 */
package datasource

import remote.RecommendationRequest
import remote.RecommendationResponse

/**
 * The recommendation service.
 */
interface FelizDataSource {
    suspend fun getRecommendations(request: RecommendationRequest): RecommendationResponse
}
