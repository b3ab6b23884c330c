/*
 * Draws an arc-shaped gauge: a background track arc, a colored arc whose length follows a 0–100
 * percent value, and the percent and label text centered below the middle. setValue animates
 * percent toward a new value and calls invalidate on each frame, so onDraw redraws from the
 * changing field.
 */
package com.app.gameturbo

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.view.View

class ArcGaugeView(context: Context, private val label: String, private val arcColor: Int) :
    View(context) {

    private var percent = 0
    private val dp = resources.displayMetrics.density

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 12f * dp
        color = Color.parseColor("#1E1E2E")
        strokeCap = Paint.Cap.ROUND
    }

    private val fgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 12f * dp
        color = arcColor
        strokeCap = Paint.Cap.ROUND
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 18 * dp
        typeface = Typeface.DEFAULT_BOLD
    }

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#AAAACC")
        textAlign = Paint.Align.CENTER
        textSize = 11 * dp
    }

    fun setValue(v: Int) {
        // Clamps the target to 0..100, so setValue(150) animates to 100; starting from the current
        // percent keeps the change continuous.
        val anim = ValueAnimator.ofInt(percent, v.coerceIn(0, 100))
        anim.duration = 600
        anim.addUpdateListener { percent = it.animatedValue as Int; invalidate() }
        anim.start()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val pad = 14 * dp
        // Insetting by pad keeps the 12dp stroke, which is centered on the rect edge, inside the
        // view bounds.
        val rect = RectF(pad, pad, w - pad, h - pad)
        val startAngle = 150f
        // Starts at 150° (angles run clockwise from 3 o'clock) and spans 240°, leaving a 120° gap
        // at the bottom.
        val fullSweep = 240f
        canvas.drawArc(rect, startAngle, fullSweep, false, bgPaint)
        // Sweep scales linearly, so percent 50 gives 120°.
        canvas.drawArc(rect, startAngle, fullSweep * percent / 100f, false, fgPaint)
        canvas.drawText("$percent%", w / 2, h / 2 + 6 * dp, textPaint)
        canvas.drawText(label, w / 2, h / 2 + 22 * dp, labelPaint)
    }
}
