/*
 * Hosts a nested authentication flow inside a container fragment and lets the user leave it or
 * step back through it. On view creation it inflates the nested auth graph. It picks that graph's
 * start screen and start arguments from the AuthEntry navigation argument, then wires the close
 * button and the back arrow. Window flags are switched on in onResume and off in onStop. An empty
 * fragment result is posted on detach so whoever launched the flow can react when it ends.
 */
package com.jaltevio.auth.ui.base

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jaltevio.auth.R
import com.jaltevio.auth.databinding.FragmentAuthContainerBinding
import com.jaltevio.domain.model.auth.AuthEntry
import dagger.hilt.android.AndroidEntryPoint
import ext.hide
import ext.show
import ext.viewBinding
import javax.inject.Inject
import navigator.NavigationHelper
import ui.WindowHelper

@AndroidEntryPoint
class AuthContainerFragment : BaseFragment(R.layout.fragment_auth_container) {

    @Inject
    lateinit var navigationHelper: NavigationHelper

    private val navArgs by navArgs<AuthContainerFragmentArgs>()
    private val binding by viewBinding(FragmentAuthContainerBinding::bind)
    private val viewModel by viewModels<AuthContainerViewModel>()

    fun hideBackArrow() = binding.ivBackArrow.hide()
    fun showBackArrow() = binding.ivBackArrow.show()

    fun goBack() {
        findNavController().popBackStack()
    }

    /**
     * Builds per-entry start arguments: ForgotPassword carries only its email plus
     * displayBackButton=false, while AccountCreated carries ssoOrigin and email with no
     * back-button flag.
     */
    private fun buildFragmentArgs(entry: AuthEntry) = Bundle().apply {
        when (entry) {
            AuthEntry.Default -> {
                putParcelable("ssoOrigin", navArgs.ssoOrigin)
            }
            AuthEntry.LoginEmail -> {
                putParcelable("ssoOrigin", navArgs.ssoOrigin)
                putBoolean("displayBackButton", false)
            }
            is AuthEntry.ForgotPassword -> {
                putString("email", entry.email)
                putBoolean("displayBackButton", false)
            }
            is AuthEntry.AccountCreated -> {
                putParcelable("ssoOrigin", navArgs.ssoOrigin)
                putString("email", entry.email)
            }
        }
    }

    /**
     * Must stay in step with buildFragmentArgs, since the bundle built there is handed to
     * whichever destination this returns.
     */
    private fun getStartFragmentId(entry: AuthEntry) =
        when (entry) {
            AuthEntry.Default -> R.id.fragmentAuthEntry
            AuthEntry.LoginEmail -> R.id.loginEmailFragment
            is AuthEntry.ForgotPassword -> R.id.forgotPasswordFragment
            is AuthEntry.AccountCreated -> R.id.accountCreatedFragment
        }

    private fun configureAuthWindow() {
        WindowHelper.configure(
            requireActivity(),
            WindowHelper.Listener.Dismiss(requireActivity())
        )
    }

    override fun onDetach() {
        // Posted before super.onDetach, with an empty bundle, so the result key itself is the
        // whole signal.
        setFragmentResult("authFragmentDetachedRequestKey", bundleOf())
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // The second flag stays false in both calls, and the first is true only between onResume
        // and onStop.
        WindowHelper.applyWindowFlags(requireActivity(), true, false)
    }

    override fun onStop() {
        super.onStop()
        WindowHelper.applyWindowFlags(requireActivity(), false, false)
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model receives ssoOrigin before the nested graph is set up.
        viewModel.setup(navArgs.ssoOrigin)

        configureAuthWindow()

        // First of all setup nav controller with a proper graph
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.fcvBottomSheetNavHost) as NavHostFragment
        val navController = navHostFragment.navController
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.nested_auth_flow).apply {
                // The start destination is set on the inflated graph before setGraph, so the
                // nested controller opens directly on the entry's screen.
                setStartDestination(getStartFragmentId(navArgs.authEntry))
            },
            buildFragmentArgs(navArgs.authEntry)
        )
        // The listener removes itself on its first call, so it handles exactly one back stack
        // change.
        navHostFragment.childFragmentManager.addOnBackStackChangedListener(
            object : FragmentManager.OnBackStackChangedListener {
                override fun onBackStackChanged() {
                    // listen only for the first back stack change
                    navHostFragment.childFragmentManager.removeOnBackStackChangedListener(this)
                }
            }
        )

        binding.btnClose.setOnClickListener {
            // This pops the outer controller, which removes the whole container and its nested
            // flow.
            findNavController().popBackStack()
        }

        // This pops only the nested controller, stepping back one screen inside the flow.
        binding.ivBackArrow.setOnClickListener { navController.popBackStack() }
    }
}
