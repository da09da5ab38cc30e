/*
 * Signs in, opens MainActivity under Robolectric's native graphics, prints every TextView text on
 * the window and saves the decor view as a PNG.
 */
package com.alvotia.io

import android.graphics.*
import android.view.*
import android.widget.TextView
import com.alvotia.io.ui.activity.MainActivity
import com.elravo.user.Host
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start example: the main screen, signed in to the stand-in server, printed and drawn to target/main.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Walks depth-first: a group joins its children's lists in child order, and any other view
     * gives its TextView text or nothing.
     */
    private fun texts(v: View): List<Any> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text)

    @Test
    fun start() {
        Host.signIn()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        println("On screen: " + texts(screen))
        // setup() takes the activity through to visible, so the decor view has been measured;
        // createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/main.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
