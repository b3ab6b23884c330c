/*
 * Checks what ArcGaugeView draws by handing it a Canvas subclass that records each drawArc and
 * drawText call as a string, so the tests compare call order, angles and paint colors instead of
 * pixels. settle sets a value and runs queued main-looper work, and draw then lays out and records
 * the calls.
 */
package com.app.gameturbo

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ArcGaugeViewTest {
    private val view = ArcGaugeView(RuntimeEnvironment.getApplication(), "CPU", 0xFF00FF00.toInt())

    private fun settle(v: Int) {
        view.setValue(v)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun draw(): List<String> {
        val calls = mutableListOf<String>()
        view.layout(0, 0, 200, 200)
        view.draw(object : Canvas() {
            override fun drawArc(r: RectF, start: Float, sweep: Float, center: Boolean, p: Paint) {
                calls += "arc $start $sweep ${Integer.toHexString(p.color)}"
            }
            override fun drawText(t: String, x: Float, y: Float, p: Paint) {
                calls += "text $t"
            }
        })
        return calls
    }

    @Test
    fun drawsTrackArcPercentAndLabel() {
        settle(50)
        // At 50 the value arc sweeps 120 degrees, half of the 240-degree track, and both arcs
        // start at 150.
        assertEquals(listOf("arc 150.0 240.0 ff1e1e2e", "arc 150.0 120.0 ff00ff00", "text 50%", "text CPU"), draw())
    }

    @Test
    fun setValueClampsToZeroAndHundred() {
        settle(150)
        // Index 2 is the percent text, following the call order asserted in the test above.
        assertEquals("text 100%", draw()[2])
        settle(-5)
        assertEquals("text 0%", draw()[2])
    }
}
