package com.jaltevio.auth.ui.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jaltevio.auth.R

/**
 * The login, forgot password and account created screens: the screen's name and the email it was
 * opened with. The container's back arrow shows unless the arguments say otherwise.
 */
class AuthStepFragment : Fragment(R.layout.fragment_auth_step) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments ?: Bundle()
        view.findViewById<TextView>(R.id.lblStepTitle).text = findNavController().currentDestination?.label
        view.findViewById<TextView>(R.id.lblEmail).text = arguments.getString("email")
        val container = parentFragment?.parentFragment as? AuthContainerFragment
        if (arguments.getBoolean("displayBackButton", true)) container?.showBackArrow() else container?.hideBackArrow()
    }
}
