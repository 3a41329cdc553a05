/*
 * Plain response shapes from the comments server: a container, a count, and counts for each
 * container.
 */
package com.jaltevio.comments.data.remote

data class VfCommentsContainerResponse(val id: String, val url: String?, val status: String?)

data class VfCommentsCountResponse(val count: Int)

data class VfBulkCommentsCountResponse(val containerId: String, val count: Int, val status: String?)
