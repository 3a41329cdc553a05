package navigator

import javax.inject.Inject

/**
 * Injected into the auth container; nothing in the flow calls it.
 */
class NavigationHelper @Inject constructor()
