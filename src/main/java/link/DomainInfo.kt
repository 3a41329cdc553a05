/*
 * Splits a url into its lowercased scheme and its host; either is empty when missing.
 */
package link

import android.net.Uri

class DomainInfo(url: String) {
    private val uri = Uri.parse(url)
    val scheme: String = uri.scheme.orEmpty().lowercase()
    val host: String = uri.host.orEmpty()
}
