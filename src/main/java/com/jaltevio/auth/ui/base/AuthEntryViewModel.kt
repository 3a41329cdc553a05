package com.jaltevio.auth.ui.base

import androidx.lifecycle.ViewModel
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.Binder
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.arkivanov.mvikotlin.logging.store.LoggingStoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.jaltevio.auth.ui.base.AuthEntryStore.Action
import javax.inject.Inject
import kotlinx.coroutines.flow.map

/**
 * This view model is responsible only for binding
 * [AuthEntryStore] internal store with
 * [AuthEntryFragment] internal ui
 */
class AuthEntryViewModel @Inject constructor(
    authEntryExecutor: AuthEntryExecutor,
) : ViewModel() {

    /**
     * One store per ViewModel, wrapped in logging, so it survives view recreation.
     */
    private val store: AuthEntryStore = AuthEntryStoreFactory(
        LoggingStoreFactory(DefaultStoreFactory()),
        authEntryExecutor
    ).create()

    // binder between the view and the store
    private var lifecycleHandle: Binder? = null

    fun start() {
        store.accept(
            intent = Action.Start
        )
    }

    /**
     * Method for binding between [AuthEntryFragment] and [AuthEntryViewModel.store]
     */
    fun bindView(
        view: AuthEntryFragment,
        lifecycle: Lifecycle,
    ) {
        // CREATE_DESTROY keeps these bindings active from the lifecycle's create to its destroy,
        // and they are rebound for each new view.
        lifecycleHandle = bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.states bindTo view
            store.labels bindTo { view.render(it) }
            // Every view event becomes a store Action through mapEffect before the store sees it.
            view.events.map { eventMapper(it) } bindTo store
        }
    }

    /**
     * Map from [AuthEntryFragment] event to [AuthEntryStore] Action
     */
    private fun mapEffect(event: Event): Action = when (event) {
        is Event.Value -> Action.Value(event.value)
        is Event.Error -> Action.Error(event.error)
        Event.Retry -> Action.Retry
        Event.Close -> Action.Close
        Event.Dismiss -> Action.Dismiss
        Event.Back -> Action.Back
    }

    /**
     * Maps each incoming view event into a store action
     */
    private val eventMapper: (Event) -> Action = ::mapEffect

    override fun onCleared() {
        // The store is disposed only when the ViewModel is cleared, not when a view is destroyed.
        store.dispose()
        super.onCleared()
    }
}
