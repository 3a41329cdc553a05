/*
 * Stand-in for the recommendation service, which can't be reached here: it answers every request
 * with the recommendations of a data file that the run gives, in the service's JSON form
 * {"data": {"articles": [...]}}, leaving out the requested article itself.
 */
package datasource

import com.google.gson.Gson
import java.io.File
import remote.RecommendationRequest
import remote.RecommendationResponse

class FileFelizDataSource(private val dataFile: File) : FelizDataSource {
    override suspend fun getRecommendations(request: RecommendationRequest): RecommendationResponse {
        val response = Gson().fromJson(dataFile.readText(), RecommendationResponse::class.java)
        val articles = response.data().articles().filter { it.url() != request.params.articleUrl }
        return RecommendationResponse(RecommendationResponse.Data(articles))
    }
}
