/*
 * The entry screen's store. Actions go to AuthEntryExecutor, which publishes Close, Dismiss and
 * Back as labels and passes every other action on, unchanged, as a message. The reducer in
 * AuthEntryStoreFactory folds those messages into State. State starts not started, with an empty
 * value and no error.
 */
package com.jaltevio.auth.ui.base

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.jaltevio.auth.ui.base.AuthEntryStore.Action
import com.jaltevio.auth.ui.base.AuthEntryStore.Label
import com.jaltevio.auth.ui.base.AuthEntryStore.State
import javax.inject.Inject

/**
 * The auth entry screen: the email typed in, or the error that came of it.
 */
interface AuthEntryStore : Store<Action, State, Label> {

    sealed class Action {
        data object Start : Action()
        data class Value(val value: String) : Action()
        data class Error(val error: String) : Action()
        data object Retry : Action()
        data object Close : Action()
        data object Dismiss : Action()
        data object Back : Action()
    }

    /**
     * value holds the last accepted email and error the message to show, with null meaning no
     * error.
     */
    data class State(val isStarted: Boolean = false, val value: String = "", val error: String? = null)

    sealed class Label {
        data object Close : Label()
        data object Back : Label()
    }
}

/**
 * Close and Dismiss leave the flow and Back goes back, as labels; the other actions change the
 * state.
 */
class AuthEntryExecutor @Inject constructor() : CoroutineExecutor<Action, Nothing, State, Action, Label>() {
    override fun executeIntent(intent: Action) {
        when (intent) {
            // Dismiss and Close publish the same label, so both leave the flow in the same way.
            Action.Close, Action.Dismiss -> publish(Label.Close)
            Action.Back -> publish(Label.Back)
            else -> dispatch(intent)
        }
    }
}

class AuthEntryStoreFactory(
    private val storeFactory: StoreFactory,
    private val executor: AuthEntryExecutor,
) {
    /**
     * Each call builds a new store that delegates to storeFactory, but every store shares the
     * single executor this factory holds.
     */
    fun create(): AuthEntryStore =
        object : AuthEntryStore, Store<Action, State, Label> by storeFactory.create(
            name = "AuthEntryStore",
            initialState = State(),
            executorFactory = { executor },
            reducer = Reducer { action: Action ->
                when (action) {
                    // Start only sets isStarted, and later messages keep it.
                    Action.Start -> copy(isStarted = true)
                    is Action.Value -> copy(value = action.value, error = null)
                    is Action.Error -> copy(error = action.error)
                    // Retry clears the error and keeps the last value, and Value also clears any
                    // error. Close, Dismiss and Back are never dispatched by the executor and fall
                    // to else.
                    Action.Retry -> copy(error = null)
                    else -> this
                }
            }
        ) {}
}
