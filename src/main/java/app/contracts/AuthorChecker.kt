/*
 * Blocking check, annotated for worker threads, of whether an author id is followed.
 */
package app.contracts

import androidx.annotation.WorkerThread

interface AuthorChecker {
	@WorkerThread
	fun isFollowingAuthor(authorId: String): Boolean
}
