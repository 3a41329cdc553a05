/*
 * The entry screen's MVI view. Its buttons become events: Continue sends a Value or an Error after
 * checking the email, and Retry, Close, Dismiss and Back send their own events. Each event goes to
 * every observer registered through events, and events and dispatch share one list. onViewCreated
 * wires the buttons, then gives the view model this view and a lifecycle that follows the
 * fragment's view lifecycle, and then starts it. State comes back through render(State) and labels
 * through render(Label).
 */
package com.jaltevio.auth.ui.base

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.jaltevio.auth.R
import com.jaltevio.auth.ui.base.AuthEntryStore.Label
import com.jaltevio.auth.ui.base.AuthEntryStore.State
import ext.hide
import ext.show

/**
 * The first screen of the auth flow: an email to go on with, or leave.
 */
class AuthEntryFragment : Fragment(R.layout.fragment_auth_entry), MviView<State, Event> {

    /**
     * viewModels keeps one instance per fragment in its ViewModelStore, so the executor made here
     * is created once, not on each view creation.
     */
    private val viewModel by viewModels<AuthEntryViewModel> {
        viewModelFactory { initializer { AuthEntryViewModel(AuthEntryExecutor()) } }
    }
    private val observers = mutableListOf<Observer<Event>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = view.findViewById<EditText>(R.id.etEmail)
        view.findViewById<View>(R.id.btnContinue).setOnClickListener {
            val value = email.text.toString()
            dispatch(
                if (Patterns.EMAIL_ADDRESS.matcher(value).matches()) Event.Value(value)
                else Event.Error(getString(R.string.auth_entry_invalid_email))
            )
        }
        view.findViewById<View>(R.id.btnRetry).setOnClickListener { dispatch(Event.Retry) }
        view.findViewById<View>(R.id.btnEntryClose).setOnClickListener { dispatch(Event.Close) }
        view.findViewById<View>(R.id.btnDismiss).setOnClickListener { dispatch(Event.Dismiss) }
        view.findViewById<View>(R.id.btnBack).setOnClickListener { dispatch(Event.Back) }

        // The lifecycle handed over follows the view, not the fragment, so the binding is tied to
        // this view instance.
        viewModel.bindView(this, essentyLifecycle())
        viewModel.start()
    }

    override fun render(model: State) {
        // If the fragment has no view, as after onDestroyView, it returns without drawing.
        val view = view ?: return
        // Continue stays disabled until the state is started.
        view.findViewById<View>(R.id.btnContinue).isEnabled = model.isStarted
        view.findViewById<TextView>(R.id.lblValue).text = model.value
        val error = view.findViewById<TextView>(R.id.lblError)
        error.text = model.error
        // The error text and Retry are shown together only while the state holds an error, and a
        // null error hides both.
        listOf(error, view.findViewById(R.id.btnRetry)).forEach { if (model.error == null) it.hide() else it.show() }
    }

    fun render(label: Label) {
        when (label) {
            // Close calls goBack on the grandparent fragment only when it is an
            // AuthContainerFragment, and otherwise does nothing.
            Label.Close -> (parentFragment?.parentFragment as? AuthContainerFragment)?.goBack()
            Label.Back -> requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun events(observer: Observer<Event>): Disposable {
        observers += observer
        // The returned Disposable removes just this observer again.
        return Disposable { observers -= observer }
    }

    private fun dispatch(event: Event) {
        // It walks a copy, so an observer that disposes itself inside onNext does not change the
        // list being iterated.
        observers.toList().forEach { it.onNext(event) }
    }

    /** The view's lifecycle, as the MVI bindings take it. */
    private fun essentyLifecycle() = LifecycleRegistry().also { registry ->
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // The observer is added while the view lifecycle is already created, so androidx
                // replays ON_CREATE at once and the registry begins in the created state. Later
                // events reach it in the same order, and any other event falls to else.
                ON_CREATE -> registry.onCreate()
                ON_START -> registry.onStart()
                ON_RESUME -> registry.onResume()
                ON_PAUSE -> registry.onPause()
                ON_STOP -> registry.onStop()
                ON_DESTROY -> registry.onDestroy()
                else -> Unit
            }
        })
    }
}
