// Stand-in for SparkButton (not served): an image that turns checked or unchecked on a tap and tells its listener.
package com.varunest.sparkbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

interface SparkEventListener {
    fun onEvent(button: ImageView?, buttonState: Boolean)
    fun onEventAnimationEnd(button: ImageView?, buttonState: Boolean)
    fun onEventAnimationStart(button: ImageView?, buttonState: Boolean)
}

class SparkButton(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    var isChecked = false
    private var listener: SparkEventListener? = null

    fun setEventListener(listener: SparkEventListener) {
        this.listener = listener
    }

    init {
        setOnClickListener {
            isChecked = !isChecked
            // Unlike SparkButton, this stub never calls the animation callbacks.
            listener?.onEvent(this, isChecked)
        }
    }
}
