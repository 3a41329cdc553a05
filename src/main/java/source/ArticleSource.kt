/*
 * Article sources, each with its own string value; FELIZ carries "feliz".
 */
package source

enum class ArticleSource(val value: String) {
    FELIZ("feliz")
}
