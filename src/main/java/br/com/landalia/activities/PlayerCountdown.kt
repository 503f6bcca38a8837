/*
 * Counts down millis in one-second ticks and writes the remaining time into textView, as HH:MM:SS
 * or as MM:SS when under an hour, with hours wrapping at 24. It does nothing on finish, and the
 * caller must call start().
 */
package br.com.landalia.activities

import android.os.CountDownTimer
import android.widget.TextView

class PlayerCountdown(millis:Long, private val textView: TextView):CountDownTimer(millis,1000){
    override fun onTick(millisUntilFinished: Long) {
        val seconds = String.format("%02d", (millisUntilFinished / 1000).toInt() % 60)
        val minutes = String.format("%02d", (millisUntilFinished/ (1000 * 60) % 60).toInt())
        val hours = String.format("%02d", (millisUntilFinished/ (1000 * 60 * 60) % 24).toInt())

        textView.text = if (hours.toLong() > 0) "$hours:$minutes:$seconds" else "$minutes:$seconds"
    }

    override fun onFinish() {}
}
