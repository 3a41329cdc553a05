package comments

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.jaltevio.comments.data.remote.VfCommentsApiV4
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Comment counts from the comments server at [baseUrl]. An article's comments live in the
 * container named by its id.
 */
class CommentsRepository(baseUrl: String, private val siteId: String) {
    private val api = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(VfCommentsApiV4::class.java)

    suspend fun loadCommentCount(articleId: String, shortUrl: String): Result<Int, Throwable> = try {
        Ok(api.getCommentsCount(siteId, articleId).count)
    } catch (error: Exception) {
        Err(error)
    }
}
