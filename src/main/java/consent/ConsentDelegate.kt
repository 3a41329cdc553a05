package consent

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Whether the user consented to being recognised across requests; no consent until given.
 */
class ConsentDelegate {
    private val consent = AtomicBoolean(false)

    fun consentState(): AtomicBoolean = consent
}
