/*
 * Settings contract for topics: flags, onboarding state, view type, theme settings as
 * account.ThemeConfig, and a mutable list of topic types that can be added, removed or toggled.
 */
package app.contracts

import com.jaltevio.domain.model.Tag

import account.ThemeConfig
import model.TopicType
import model.TopicType.ViewType

interface TopicSettings {

	fun isFirstRun(): Boolean

	fun isHidden(): Boolean

	fun hasTag(tag: Tag): Boolean

	fun isPinned(): Boolean

	fun refreshSettings()

	fun setAlertsEnabled(isOn: Boolean)

	fun resetOnboarding()

	fun markOnboardingDone()

	fun setViewType(type: ViewType)

	fun getViewType(): ViewType?

	fun isSubscribedTopics(): Boolean

	/**
	 * Null is an allowed answer, separate from an empty list.
	 */
	fun pickTopicIds(numberOfTopics: Int): List<Int>?

	fun clearTopics()

	fun getSettings(): ThemeConfig?

	fun reload()

	fun sync()

	fun isCompact(): Boolean

	fun isSyncEnabled(): Boolean

	fun isEnabled(): Boolean

	fun getLastTopicKey(): String

	fun addType(type: TopicType)

	fun removeType(type: TopicType)

	fun toggleType(type: TopicType)

	fun getTypes(): MutableList<TopicType>

}
