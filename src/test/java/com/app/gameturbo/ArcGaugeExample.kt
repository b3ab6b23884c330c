/*
 * Renders one ArcGaugeView into a 240x240 PNG at target/arc-gauge.png, using Robolectric's native
 * graphics mode so real pixels are drawn. The label and value system properties override the
 * defaults CPU and 75.
 */
package com.app.gameturbo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArcGaugeExample {
    @Test
    fun render() {
        val view = ArcGaugeView(RuntimeEnvironment.getApplication(), System.getProperty("label", "CPU"), Color.CYAN)
        view.layout(0, 0, 240, 240)
        // toInt throws NumberFormatException if the value property is not a plain integer.
        view.setValue(System.getProperty("value", "75").toInt())
        // Advances the paused main looper by 600 ms, so any work that setValue posted there has
        // run before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Fills the bitmap first because it starts fully transparent.
        canvas.drawColor(Color.parseColor("#101018"))
        view.draw(canvas)
        File("target/arc-gauge.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
