package navigation

import android.content.Intent
import android.net.Uri
import domaincheck.DomainChecker
import link.DomainInfo

object ExternalLinkHandler {
    const val EXTRA_SOURCE = "source"

    /**
     * Opens the link in the browser when its domain passes the check, tagged with where it came
     * from; returns whether it was opened.
     */
    fun open(domainChecker: DomainChecker, domainInfo: DomainInfo, url: String, source: String): Boolean {
        if (!domainChecker.isAllowed(domainInfo)) return false
        domainChecker.context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .putExtra(EXTRA_SOURCE, source)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return true
    }
}
