package article.holder

import com.jaltevio.domain.model.content.FactboxContent

/**
 * Return true if [FactboxContent.sponsored] was set to `true` and a description and label are provided
 */
fun FactboxContent.hasSponsorship(): Boolean = sponsorshipInfoExists()

/** Return true if [FactboxContent.sponsored] was set to `true` */
private fun FactboxContent.sponsorshipSet(): Boolean {
    // parseBoolean ignores case and returns false for null or any other text, so "TRUE" counts as
    // sponsored but "yes" does not.
    return java.lang.Boolean.parseBoolean(sponsored)
}

/** if [FactboxContent.sponsored] is set to `true` return true if [FactboxContent.description] and [FactboxContent.label] are provided */
private fun FactboxContent.sponsorshipInfoExists() =
    sponsorshipSet() && description.isNotEmpty() && label.isNotEmpty()
