/*
 * Stand-in for the live comments server (v4 API), for runs on this machine: it serves, on loopback,
 * the comment containers of a data file and counts their visible comments. The file holds
 * {"containers": [{"id", "url", "status", "comments": [{"text", "visible"}]}]} for any site id.
 */
package comments

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jaltevio.comments.data.remote.VfBulkCommentsCountResponse
import com.jaltevio.comments.data.remote.VfCommentsContainerResponse
import com.jaltevio.comments.data.remote.VfCommentsCountResponse
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class CommentsServer(dataFile: File, port: Int) {

    private class Comment(val text: String? = null, val visible: Boolean = true)
    private class Container(val id: String, val url: String?, val status: String?, val comments: List<Comment>?)
    private class Data(val containers: List<Container>)

    private val gson = Gson()
    private val containers = gson.fromJson(dataFile.readText(), Data::class.java).containers.associateBy { it.id }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/v4/livecomments/") { exchange -> exchange.use { answer(it) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/v4/livecomments/").split('/')
        val body: Any? = when {
            path.size == 1 -> exchange.requestURI.query.orEmpty().split('&')
                .firstOrNull { it.startsWith("container_id=") }?.substringAfter('=')
                ?.let(containers::get)?.let { VfCommentsContainerResponse(it.id, it.url, it.status) }
            path.drop(2) == listOf("comments", "visible", "count") ->
                containers[path[1]]?.let { VfCommentsCountResponse(it.visibleCount()) }
            path.drop(1) == listOf("content-containers", "comment-count-and-status", "by-container-ids") -> {
                val ids: List<String> = gson.fromJson(exchange.requestBody.reader(), object : TypeToken<List<String>>() {}.type)
                ids.mapNotNull(containers::get).map { VfBulkCommentsCountResponse(it.id, it.visibleCount(), it.status) }
            }
            else -> null
        }
        val bytes = (body?.let(gson::toJson) ?: """{"error":"not found"}""").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun Container.visibleCount() = comments.orEmpty().count { it.visible }
}
