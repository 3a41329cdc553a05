/*
 * Exposes a mutable consent flag shared with the recommender.
 */
package contract

import java.util.concurrent.atomic.AtomicBoolean

interface ArticleRecommenderContract {
    fun consentState(): AtomicBoolean
}
