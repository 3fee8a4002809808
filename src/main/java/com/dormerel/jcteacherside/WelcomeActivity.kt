/*
 * Shows a countdown splash screen and then opens MainActivity. A background thread counts
 * secondsLeft down from 3 and posts -1 each second. CountdownHandler answers each -1 by writing
 * the remaining seconds into tv_welcome_pass. After the loop, the thread posts -2 unless the user
 * skipped, and the handler answers by starting MainActivity. Tapping rl_welcome_pass skips the
 * wait and opens MainActivity at once.
 */
package com.dormerel.jcteacherside

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.widget.RelativeLayout
import android.widget.TextView

import com.dormerel.jcteacherside.base.BaseKtActivity

import java.lang.ref.WeakReference

@Suppress("DEPRECATION")
class WelcomeActivity : BaseKtActivity() {

    private lateinit var mCodeHandler: CountdownHandler

    private var secondsLeft = 0

    @Volatile private var notSkipped = true
    override fun setLayout(): Int {
        return R.layout.activity_welcome
    }

    override fun initView() {
        findViewById<RelativeLayout>(R.id.rl_welcome_pass).setOnClickListener {
            notSkipped = false
            // Clearing notSkipped and pending messages keeps a queued -2 from opening MainActivity
            // a second time.
            mCodeHandler.removeCallbacksAndMessages(null)
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun initData() {
        mCodeHandler = CountdownHandler(this)
        secondsLeft = 3
        // With a start of 3, -1 is posted while secondsLeft is 3, 2 and 1, about a second apart.
        // After the third sleep the counter reaches 0, the loop ends, and -2 is posted.
        Thread(Runnable {
            while (secondsLeft > 0) {
                mCodeHandler.sendEmptyMessage(-1)
                if (secondsLeft <= 0) {
                    break
                }
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                secondsLeft--
            }
            if (notSkipped) {
                mCodeHandler.sendEmptyMessage(-2)
            }
        }).start()
    }

    /**
     * The weak reference lets a finished activity be collected. Messages arriving after that are
     * ignored, and a -2 reaching an activity that is finishing (skipped or left) opens nothing.
     */
    private class CountdownHandler(activity: WelcomeActivity) : Handler() {
        private val activityWeakReference: WeakReference<WelcomeActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityWeakReference.get()
            if (activity != null) {
                if (msg.what == -1) {
                    // Reads secondsLeft when the message is handled, not when it was posted.
                    activity.findViewById<TextView>(R.id.tv_welcome_pass).text =
                        "点击跳过${activity.secondsLeft}s"
                } else if (msg.what == -2 && !activity.isFinishing) {
                    val intent = Intent(activity, MainActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any messages still queued, so a pending -1 or -2 is not handled after the activity
        // is destroyed.
        mCodeHandler.removeCallbacksAndMessages(null)
    }

}
