/*
 * Robolectric tests of `AuthActivity`. Each test builds the Activity with an `authEntry` and an
 * `ssoOrigin` extra and runs the main looper until idle. The extension properties walk the
 * fragment tree: the outer `NavHostFragment`, then its primary `AuthContainerFragment`, then the
 * nested bottom-sheet `NavHostFragment`, whose primary fragment is the current screen. The tests
 * cover the first screen chosen for each entry, the container's back, close and secure-window
 * handling, and the entry screen's store, checked through what it logs to stdout.
 */
package com.jaltevio.auth

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.jaltevio.auth.ui.base.AuthContainerFragment
import com.jaltevio.auth.ui.base.AuthEntryFragment
import com.jaltevio.domain.model.auth.AuthEntry
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {

    /**
     * Passed in every Intent so the tests can check which screens receive it in their arguments.
     */
    private val sso = Uri.parse("sso://google")

    /** The auth Activity as the start opens it: the entry and ssoOrigin in its Intent. */
    private fun start(entry: AuthEntry) = Robolectric.buildActivity(
        AuthActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), AuthActivity::class.java)
            .putExtra("authEntry", entry).putExtra("ssoOrigin", sso)
    ).setup().get().also { idle() }

    /**
     * Runs every task queued on the main looper, so fragment transactions and navigation have
     * finished before anything is asserted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val AuthActivity.host get() = supportFragmentManager.findFragmentById(R.id.authNavHost) as NavHostFragment
    /**
     * Casts fail if the container is not the outer host's primary fragment, so a changed layout
     * shows up as a ClassCastException and not a wrong assertion.
     */
    private val AuthActivity.nested
        get() = (host.childFragmentManager.primaryNavigationFragment as AuthContainerFragment)
            .childFragmentManager.findFragmentById(R.id.fcvBottomSheetNavHost) as NavHostFragment
    private val AuthActivity.screen: Fragment get() = nested.childFragmentManager.primaryNavigationFragment!!

    private fun AuthActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun AuthActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun AuthActivity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    /**
     * Kotlin's infix `and` binds tighter than `!=`, so this reads `(flags and FLAG_SECURE) != 0`.
     */
    private fun AuthActivity.secure() = window.attributes.flags and FLAG_SECURE != 0

    @Test
    fun eachEntryOpensItsScreen() {
        start(AuthEntry.Default).run {
            assertTrue(screen is AuthEntryFragment)
            assertEquals(sso, screen.requireArguments().getParcelable("ssoOrigin"))
        }
        // Each expectation is title, email label text, whether the back arrow is visible, and
        // whether the screen got `ssoOrigin`. ForgotPassword is the only entry whose screen does
        // not receive it.
        listOf(
            AuthEntry.LoginEmail to "Log in with email||false|true",
            AuthEntry.ForgotPassword("a@b.c") to "Reset your password|a@b.c|false|false",
            AuthEntry.AccountCreated("a@b.c") to "Account created|a@b.c|true|true",
        ).forEach { (entry, expected) ->
            start(entry).run {
                val shown = listOf(
                    text(R.id.lblStepTitle), text(R.id.lblEmail), visible(R.id.ivBackArrow),
                    screen.requireArguments().getParcelable<Uri>("ssoOrigin") == sso
                )
                // The entry is the failure message, so a failing case names itself.
                assertEquals("$entry", expected, shown.joinToString("|"))
            }
        }
    }

    @Test
    fun containerControls() {
        // The window is secured while the auth flow is shown.
        start(AuthEntry.AccountCreated("a@b.c")).run {
            assertTrue(secure())
            // After moving the nested graph forward, the back arrow returns to the entry's screen
            // without finishing the Activity.
            nested.navController.navigate(R.id.loginEmailFragment)
            idle()
            click(R.id.ivBackArrow)
            assertEquals("Account created", text(R.id.lblStepTitle))
            assertTrue(!isFinishing)

            // Close must post exactly one result under this key on the outer host's child fragment
            // manager, clear FLAG_SECURE and finish the Activity.
            var detached = 0
            host.childFragmentManager.setFragmentResultListener("authFragmentDetachedRequestKey", this) { _, _ ->
                detached++
            }
            click(R.id.btnClose)
            assertEquals(1, detached)
            assertTrue(!secure())
            assertTrue(isFinishing)
        }
    }

    @Test
    fun authEntryScreenThroughItsViewModel() {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // The store logs through stdout, so stdout is captured here. It is restored in `finally`
        // so a failed assertion does not leave later tests printing into the buffer.
        System.setOut(PrintStream(out, true))
        try {
            start(AuthEntry.Default).run {
                assertTrue(findViewById<View>(R.id.btnContinue).isEnabled)
                // An invalid email yields an error with a retry button, and retry hides both
                // again.
                findViewById<EditText>(R.id.etEmail).setText("not an email")
                click(R.id.btnContinue)
                assertEquals("Enter a valid email address", text(R.id.lblError))
                assertTrue(visible(R.id.btnRetry))
                click(R.id.btnRetry)
                assertTrue(!visible(R.id.lblError) && !visible(R.id.btnRetry))
                findViewById<EditText>(R.id.etEmail).setText("a@b.c")
                click(R.id.btnContinue)
                assertEquals("a@b.c", text(R.id.lblValue))
                click(R.id.btnBack)
                assertTrue(isFinishing)
            }
            // Dismiss and the entry's own close button each finish a fresh Activity.
            for (id in listOf(R.id.btnDismiss, R.id.btnEntryClose)) {
                start(AuthEntry.Default).run {
                    click(id)
                    assertTrue(isFinishing)
                }
            }
        } finally {
            System.setOut(stdout)
        }
        // The store logs (LoggingStoreFactory) each action it gets, each label, and its disposal.
        fun logged(kind: String) = Regex("""AuthEntryStore \($kind, \w+\): (.*)""").findAll("$out").map { it.groupValues[1] }.toList()
        // Intents from three Activities in sequence: the first runs Start, Error, Retry, Value,
        // Back; the next two run Start then Dismiss, and Start then Close.
        assertEquals(
            listOf("Start", "Error(error=Enter a valid email address)", "Retry", "Value(value=a@b.c)", "Back", "Start", "Dismiss", "Start", "Close"),
            logged("INTENT")
        )
        // Dismiss and Close both emit the Close label, and Back emits Back; Start, Error, Retry
        // and Value emit none.
        assertEquals(listOf("Back", "Close", "Close"), logged("LABEL"))
        // Splitting on the marker gives one more piece than its occurrences, so this asserts one
        // disposal per Activity, three in all.
        assertEquals(3, "$out".split("AuthEntryStore: disposed").size - 1)
    }
}
