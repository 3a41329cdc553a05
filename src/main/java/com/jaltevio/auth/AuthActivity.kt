package com.jaltevio.auth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

/**
 * Opens the auth flow with the authEntry and ssoOrigin of its Intent, and finishes once the flow
 * is left.
 */
class AuthActivity : AppCompatActivity(R.layout.activity_auth) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navController = (supportFragmentManager.findFragmentById(R.id.authNavHost) as NavHostFragment).navController
        if (savedInstanceState == null) {
            navController.navigate(R.id.authContainerFragment, intent.extras)
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.authLauncher) finish()
        }
    }
}
