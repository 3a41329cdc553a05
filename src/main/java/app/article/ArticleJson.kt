/*
 * Parses an article file once, at construction, into the article and its contents. Each entry's
 * "type" is tried as a simple class name under each of PACKAGES in turn, and Gson fills the first
 * class that loads. For example, "ParagraphContent" becomes
 * com.jaltevio.domain.model.content.ParagraphContent. If the first class that loads is not a
 * Content, the entry is dropped, even when a later package holds a matching Content class.
 */
package app.article

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content

/**
 * An article file: {"article": {ArticleUi's fields}, "contents": [{"type": a content class's name,
 * its fields}]}. Contents of an unknown type are left out.
 */
class ArticleJson(json: String) {
    private val gson = Gson()
    /**
     * JsonParser throws on malformed text, and asJsonObject throws when the top level is not an
     * object.
     */
    private val root: JsonObject = JsonParser.parseString(json).asJsonObject

    val article: ArticleUi = gson.fromJson(root["article"], ArticleUi::class.java)

    /**
     * A file without "contents" gives an empty list.
     */
    val contents: List<Content> = root["contents"]?.asJsonArray?.mapNotNull { element ->
        contentClass(element.asJsonObject["type"].asString)?.let { gson.fromJson(element, it) as Content }
    }.orEmpty()

    private fun contentClass(type: String) = PACKAGES.firstNotNullOfOrNull { runCatching { Class.forName(it + type) }.getOrNull() }
        ?.takeIf { Content::class.java.isAssignableFrom(it) }

    private companion object {
        /**
         * The order matters: a name found in an earlier package hides the same name in a later
         * one.
         */
        val PACKAGES = listOf(
            "com.jaltevio.domain.model.content.",
            "com.jaltevio.domain.model.content.tweet.",
            "com.jaltevio.article.fragment.adapter.content.",
        )
    }
}
