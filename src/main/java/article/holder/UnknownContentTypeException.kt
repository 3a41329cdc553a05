/*
 * Exception whose message names the content type that could not be handled.
 */
package article.holder

class UnknownContentTypeException(givenContentType: String)
    : IllegalStateException("unknown content type: $givenContentType")
