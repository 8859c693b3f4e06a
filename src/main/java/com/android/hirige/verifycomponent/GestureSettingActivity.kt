/*
 * Lets the user draw a new gesture pattern and stores it through GestureSettings. PatternSetView
 * hands the finished pattern to savePasswordAndFinish. That method returns the pattern to the
 * caller under the "password" extra with result code 1000, or returns RESULT_CANCELED if saving
 * throws BusinessException. The only other ways out, the title buttons and the back key, both open
 * the give-up dialog, and confirming it marks the gesture as skipped. The IS_SHOW_SKIP_TITLE
 * extra, read in initView, picks which title buttons show and which dialog message is used.
 */
package com.android.hirige.verifycomponent

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import gesture.GestureSettings

import com.android.hirige.lock.gesture.patternsetcheck.PatternSetView
import com.dalvotra.base.BaseActivity
import com.dalvotra.base.business.BusinessException
import com.dalvotra.ui.dialog.CommonDialog
import com.dalvotra.ui.title.CommonTitle

class GestureSettingActivity : BaseActivity() {
    /**
     * Set from the intent in initView and read again in showGiveUpDialog to pick the dialog
     * message.
     */
    private var skipTitle: Boolean = false

    override fun initData() {

    }

    override fun initView() {
        skipTitle = intent.getBooleanExtra("IS_SHOW_SKIP_TITLE", false)
        if (skipTitle) {
            findViewById<CommonTitle>(R.id.title_gesture_set).setLeftVisible(View.GONE)
            findViewById<CommonTitle>(R.id.title_gesture_set).setLeftTextVisible(View.VISIBLE)
        } else {
            findViewById<CommonTitle>(R.id.title_gesture_set).setRightVisible(View.VISIBLE)
            findViewById<CommonTitle>(R.id.title_gesture_set).setRightTextVisible(View.GONE)
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_reset).setOnClickListener { resetPattern(it) }
        val title = findViewById<CommonTitle>(R.id.title_gesture_set)
        title.setOnTitleClickListener { onTitleClick(it) }
        val view = findViewById<PatternSetView>(R.id.patternsettingview)
        view.setListener { savePasswordAndFinish(it) }
    }

    private fun resetPattern(it: View?) {
        findViewById<PatternSetView>(R.id.patternsettingview).clearPattern()
    }


    /**
     * Title click codes 0 and 1 both open the give-up dialog; any other code is ignored.
     */
    private fun onTitleClick(titleType: Int) {
        // both the left and the right title button ask before leaving
        when (titleType) {
            0 -> {
                showGiveUpDialog()
            }
            1 -> {
                showGiveUpDialog()
            }
        }
    }

    private fun savePasswordAndFinish(gesturePassword: String) {
        try {
            GestureSettings.getInstance().saveGesturePassword(gesturePassword)
            val intent1 = Intent()
            intent1.putExtra("password", gesturePassword)
            setResult(1000, intent1)
            finish()
        } catch (ignored: BusinessException) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun showGiveUpDialog() {
        val commonDialog = CommonDialog()

        commonDialog.setTitle(getString(R.string.verify_dialog_title_gesture_setting)).setNegativeButton(R.string.common_cancel, null).setPositiveButton(R.string.verify_give_up) { confirmGiveUp(it) }
        if (skipTitle) {
            commonDialog.setMessage(getString(R.string.verify_dialog_message_gesture_setting_remind))
        } else {
            commonDialog.setMessage(getString(R.string.verify_dialog_message_gesture_setting_give_up))
        }
        commonDialog.show(supportFragmentManager, GestureSettingActivity::class.java.name)
    }

    /**
     * No result is set here, so the caller receives Android's default RESULT_CANCELED while
     * GestureSettings records the skip.
     */
    private fun confirmGiveUp(it: View?) {
        GestureSettings.getInstance().setGestureSkipped(true)
        finish()
    }

    override fun setContentView() {
        setContentView(R.layout.activity_gesture_setting)
    }

    /**
     * super is not called, so the back key never closes the screen directly; it only offers the
     * give-up dialog.
     */
    override fun onBackPressed() {
        showGiveUpDialog()
    }
}
