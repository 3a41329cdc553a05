/*
 * Runs the comments repository and the Retrofit v4 API against `CommentsServer`, a loopback server
 * fed from a temporary JSON file. JUnit builds a fresh instance per test, so each test gets its
 * own file and server, which `stop` shuts down afterwards.
 */
package comments

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.jaltevio.comments.data.remote.VfBulkCommentsCountResponse
import com.jaltevio.comments.data.remote.VfCommentsApiV4
import com.jaltevio.comments.data.remote.VfCommentsContainerResponse
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CommentsApiTest {

    /**
     * Container a1 has three comments, one marked not visible; a comment without "visible" counts
     * as visible, so a1 has 2 visible comments. Container a2 has a null URL and no comments.
     */
    private val data = File.createTempFile("comments", ".json").apply {
        deleteOnExit()
        writeText(
            """{"containers": [
              {"id": "a1", "url": "https://x/a1", "status": "open", "comments": [{"text": "hi"}, {"visible": false}, {"text": "yo"}]},
              {"id": "a2", "url": null, "status": "closed", "comments": []}]}"""
        )
    }
    /**
     * Port 0 lets the system choose a free port; `baseUrl` reads back the bound one.
     */
    private val server = CommentsServer(data, 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun repositoryLoadsVisibleCount() = runBlocking {
        val repository = CommentsRepository(server.baseUrl, "news")
        assertEquals(Ok(2), repository.loadCommentCount("a1", ""))
        // An unknown container makes the server answer 404, which the repository returns as `Err`.
        assertTrue(repository.loadCommentCount("nope", "") is Err)
    }

    @Test
    fun apiGivesContainerAndBulkCounts() = runBlocking {
        val api = Retrofit.Builder().baseUrl(server.baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(VfCommentsApiV4::class.java)
        assertEquals(VfCommentsContainerResponse("a1", "https://x/a1", "open"), api.getCommentsContainer("news", "a1"))
        // The bulk call skips the unknown id and keeps the request order for the rest; a2's empty
        // list counts 0.
        assertEquals(
            listOf(VfBulkCommentsCountResponse("a1", 2, "open"), VfBulkCommentsCountResponse("a2", 0, "closed")),
            api.getBulkCommentsCount("news", listOf("a1", "nope", "a2"))
        )
    }
}
