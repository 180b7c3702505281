package com.calnelor.store

import android.graphics.Bitmap
import android.graphics.Canvas
import com.calnelor.store.ui.splash.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README): the application and its launcher, SplashActivity, under Robolectric with the
 * backend stand-in running; prints the screen reached and saves a screenshot of it under target/.
 * Run on its own with -Dtest=AppStart (it is not one of the tests).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val backend = AppRun.backend()
        try {
            val screen = AppRun.start(SplashActivity::class.java)
            val view = screen.window.decorView
            // The decor view has a size only once setup has laid it out; native graphics mode
            // makes the draw real.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Relative to the working directory the tests run from.
            val png = File("target/start-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("The app reached ${screen.javaClass.simpleName}; screenshot: ${png.absolutePath}")
        } finally {
            // Stopped in finally, so the port is freed even when the start or screenshot throws.
            backend.stop()
        }
    }
}
