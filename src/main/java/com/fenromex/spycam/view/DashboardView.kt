/*
 * A View that draws a 270° track and, over it, a dash arc sized to progress. setDashProgress
 * clamps the value to 0..100 and invalidates the view. onDraw then recomputes a centred square
 * from the current size on each draw.
 */
package com.fenromex.spycam.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The speed dashboard: a 270° track with a dash drawn over it up to the progress, where 100 fills
 * the whole track.
 */
class DashboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val stroke = 12 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = 0xFF2A2B30.toInt()
    }
    private val dashPaint = Paint(trackPaint).apply { color = 0xFF3FC87E.toInt() }
    private val bounds = RectF()

    private var progress = 0f

    /** The progress, from 0 to 100. */
    val dashProgress get() = progress

    fun setDashProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat() - stroke
        bounds.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        canvas.drawArc(bounds, 135f, 270f, false, trackPaint)
        // Angles run clockwise from the right, so starting at 135° begins at the lower left. For
        // example, progress 50 sweeps 135° and ends straight up at 270°, while 100 reaches 45° at
        // the lower right.
        canvas.drawArc(bounds, 135f, 270f * progress / 100f, false, dashPaint)
    }
}
