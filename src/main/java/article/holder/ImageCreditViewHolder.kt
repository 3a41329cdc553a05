/*
 * Renders the lead image credit in a full-width text view built in code. The private constructor
 * means holders come only from the Factory companion, which sets up the TextView's padding and
 * text style. Bind then fills in the formatted credit text.
 */
package article.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.jaltevio.article.fragment.adapter.content.ImageCreditContent
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content

import article.R.dimen as Dimens
import article.R.style as Styles

import article.R.string as StringIds

class ImageCreditViewHolder private constructor(itemView: View) : BaseContentViewHolder(itemView) {

    companion object Factory
    {

        fun create(context: Context): ImageCreditViewHolder =
            ImageCreditViewHolder(itemView = createCreditView(context))

        private fun createCreditView(context: Context): View {
            return TextView(context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The same large margin pads all four sides, and relative padding makes start and
                // end follow layout direction.
                val padding = context.resources.getDimensionPixelSize(Dimens.viewMarginLarge)
                setPaddingRelative(
                    padding, padding,
                    padding, padding
                )

                TextViewCompat.setTextAppearance(this, Styles.Text_TypographyCalloutRegular)
            }
        }
    }

    override fun bind(articleUi: ArticleUi, content: Content) {
        // The content must be ImageCreditContent, and its credit is placed into the localized
        // article_lead_image_credit format string.
        val imageCredit = (content as ImageCreditContent).credit()
        val contentText = itemView.resources.getString(
            StringIds.article_lead_image_credit, imageCredit
        )
        (itemView as TextView).text = contentText
    }
}
