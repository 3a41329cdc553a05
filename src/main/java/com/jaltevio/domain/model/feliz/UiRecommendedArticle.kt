/*
 * A recommended article row; each field defaults, so JSON may omit any of them.
 */
package com.jaltevio.domain.model.feliz

data class UiRecommendedArticle(val id: String = "", val relativePath: String = "", val title: String? = null)
