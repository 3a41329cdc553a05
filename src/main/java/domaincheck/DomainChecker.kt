package domaincheck

import android.content.Context
import link.DomainInfo

/**
 * Only web links with a host are opened.
 */
class DomainChecker(val context: Context) {
    fun isAllowed(domainInfo: DomainInfo) =
        domainInfo.scheme in setOf("http", "https") && domainInfo.host.isNotEmpty()
}
