/*
 * Runs in native graphics mode so that drawing produces real pixels. Screens are chained by
 * building each started intent's target activity, and the final picture is written as a PNG under
 * target.
 */
package com.zentania.dt11

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.zentania.dt11.app.activities.ActivitySplash
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch { // starts the app, follows each screen it opens, then tells and draws the last
    @Test
    fun start() {
        var screen: Activity = open<ActivitySplash>()
        while (true) {
            idle(1000)
            // The loop ends once a screen has started nothing new after a second of idling.
            val intent = screen.next() ?: break
            // Each started intent is passed to the new activity, so its extras reach the next
            // screen.
            screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        }
        println("Landed on " + screen.javaClass.simpleName)
        val view = screen.window.decorView
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        File("target/screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
