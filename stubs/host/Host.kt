/*
 * The host program: Robolectric plays the phone. Run through the pom's run profile, it starts the
 * article screen with -Darticle=FILE (an article file; -Dcomments=FILE gives the comments server's
 * data) or the auth screen with -Dauth="ENTRY [EMAIL]", prints what the screen shows (on the article
 * screen it taps every control of each row and prints the click events that follow), and with
 * -Drobolectric.graphicsMode=NATIVE saves a picture of the screen under target/.
 */
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.NewsApplication
import app.article.ArticleActivity
import com.jaltevio.auth.AuthActivity
import com.jaltevio.domain.model.auth.AuthEntry
import comments.CommentsServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Host {

    @Test
    fun run() {
        System.getProperty("article")?.let { showArticle(File(it)) }
        System.getProperty("auth")?.let { showAuth(it.trim().split(Regex("\\s+"))) }
    }

    private fun showArticle(file: File) {
        val app = RuntimeEnvironment.getApplication() as NewsApplication
        val server = CommentsServer(File(System.getProperty("comments", "samples/comments.json")), 0).start()
        app.settings.edit().putString(NewsApplication.KEY_COMMENTS_BASE_URL, server.baseUrl).commit()
        val intent = Intent(app, ArticleActivity::class.java).putExtra(ArticleActivity.EXTRA_ARTICLE, file.readText())
        val activity = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        settle()
        list.scrollBy(0, list.height * 100)
        settle()
        var position = 0
        while (position < list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            settle()
            val holder = list.findViewHolderForAdapterPosition(position)
            println("row $position, type ${list.adapter!!.getItemViewType(position)} ${holder?.javaClass?.simpleName}: ${holder?.let { texts(it.itemView) }}")
            holder?.let { tapAll(it.itemView) }
            settle()
            events(activity)
            position++
        }
        list.scrollToPosition(0)
        save(activity, "article")
        server.stop()
    }

    private fun showAuth(words: List<String>) {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AuthActivity::class.java).putExtra("authEntry", AuthEntry.of(words[0], words.getOrNull(1)))
        val activity = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        settle()
        println("auth ${words[0]}: ${texts(activity.window.decorView)}")
        save(activity, "auth")
    }

    /** Runs what the main thread has queued, giving the comments server time to answer. */
    private fun settle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(40)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private var eventsShown = 0

    /** Prints the click events that came since the last call. */
    private fun events(activity: ArticleActivity) {
        ShadowLog.getLogsForTag(ArticleActivity.TAG).drop(eventsShown).forEach { println("  event ${it.msg}") }
        eventsShown = ShadowLog.getLogsForTag(ArticleActivity.TAG).size
    }

    /** Taps every control of a row once, as a reader would. */
    private fun tapAll(view: View) {
        if (!view.isShown) return
        if (view.hasOnClickListeners()) view.performClick()
        if (view is ViewGroup) (0 until view.childCount).map(view::getChildAt).forEach(::tapAll)
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(activity: Activity, name: String) {
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") return
        settle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/$name.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${out.path}")
    }
}
