package com.jaltevio.comments.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A client for the v4 live comments API.
 */
internal interface VfCommentsApiV4 {

    /**
     * Gets the comments container.
     * @param siteId The site id.
     * @param containerId The container id.
     * @return The comments container.
     */
    @GET("/v4/livecomments/{siteId}?limit=1")
    suspend fun getCommentsContainer(@Path("siteId") siteId: String, @Query("container_id") containerId: String): VfCommentsContainerResponse

    /**
     * Gets the count of comments for the given container.
     * @param siteId The site id.
     * @param containerId The container id.
     * @return The count of comments.
     */
    @GET("/v4/livecomments/{siteId}/{containerId}/comments/visible/count")
    suspend fun getCommentsCount(@Path("siteId") siteId: String, @Path("containerId") containerId: String): VfCommentsCountResponse

    /**
     * Gets the count comments for the given list of container ids.
     * @param siteId The site id.
     * @param containerId The list of containers id to retrieve count.
     * @return The list of container with the comments count.
     */
    @POST("/v4/livecomments/{siteId}/content-containers/comment-count-and-status/by-container-ids")
    suspend fun getBulkCommentsCount(
        @Path("siteId") siteId: String,
        @Body containerId: List<String>
    ): List<VfBulkCommentsCountResponse>
}
