package ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.WindowManager.LayoutParams
import androidx.fragment.app.FragmentActivity

object WindowHelper {

    sealed interface Listener {
        fun onDismiss()

        /** Finishes the activity. */
        class Dismiss(private val activity: FragmentActivity) : Listener {
            override fun onDismiss() = activity.finish()
        }
    }

    /**
     * The window makes room for the keyboard, and a touch outside it goes to the listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun configure(activity: FragmentActivity, listener: Listener) {
        activity.window.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        activity.window.addFlags(LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        activity.window.decorView.setOnTouchListener { _, event ->
            (event.action == MotionEvent.ACTION_OUTSIDE).also { if (it) listener.onDismiss() }
        }
    }

    /**
     * A secure window shows in no screenshot; keepScreenOn keeps the screen from sleeping.
     */
    fun applyWindowFlags(activity: FragmentActivity, secure: Boolean, keepScreenOn: Boolean) {
        activity.window.run {
            if (secure) addFlags(LayoutParams.FLAG_SECURE) else clearFlags(LayoutParams.FLAG_SECURE)
            if (keepScreenOn) addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON) else clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
