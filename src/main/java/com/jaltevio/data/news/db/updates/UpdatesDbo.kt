package com.jaltevio.data.news.db.updates

/**
 * The stored time of the last update.
 */
class UpdatesDbo(var updatedAt: Long = 0)
