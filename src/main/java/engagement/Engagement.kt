/*
 * An article's id and headline, as one engagement record.
 */
package engagement

data class Engagement(val articleId: String, val headline: String)
