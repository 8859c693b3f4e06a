/*
 * Checks the user's identity and reports the outcome through result codes: 1000 for a passed
 * gesture or password check, 1001 when the user picks account verification, and 1002 for a failed
 * gesture in type 0. initData builds the password dialog first, because inputPassword and
 * passwordDialog are lateinit and onClick and showPasswordDialog use them. It then reads
 * KEY_VERIFY_TYPE to set the failure flags and which buttons show. initView gives the stored
 * gesture to PatternCheckView, whose callback leads to finishActivity or verifyFailed. The
 * password path compares the dialog input with a stored preference value.
 */
package com.android.hirige.verifycomponent

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import gesture.GestureSettings

import com.dalvotra.base.BaseActivity
import com.dalvotra.ui.widget.ClearEditTextEX

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

import kotlin.coroutines.CoroutineContext

import logging.Logger2 as Logger

import toast.ToastUtils as ToastHelper

import util.PreferenceHelper

class VerifyActivity : BaseActivity(), View.OnClickListener, CoroutineScope {

    private var verifyType = 0
    private var accountVerifyEnabled = false
    private var passwordVerifyEnabled = false
    private var cancelResultEnabled = false
    private var showFailToast = false

    private lateinit var inputPassword: ClearEditTextEX
    private lateinit var passwordDialog: AlertDialog

    /**
     * The context is only Dispatchers.Default and holds no Job, which decides the check in
     * onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    override fun setContentView() {
        setContentView(R.layout.activity_verify)
    }

    fun createPasswordDialog() {//创建密码输入框
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_verify_inputpassword, null)
        inputPassword = inflate.findViewById<ClearEditTextEX>(R.id.et_inputpassword)
        val cancelTextView = inflate.findViewById<TextView>(R.id.txt_cancel)
        val confirmTextView = inflate.findViewById<TextView>(R.id.txt_confirm)
        cancelTextView.setOnClickListener(this)
        confirmTextView.setOnClickListener(this)
        // Touches are dropped while another visible window covers this one, so the password field
        // only takes input when it is unobscured.
        inputPassword.setFilterTouchesWhenObscured(true)
        passwordDialog = AlertDialog.Builder(this).setView(inflate).create()
        // Together with setCancelable(false), this means the dialog closes only through its cancel
        // and confirm buttons, not by tapping outside or pressing back.
        passwordDialog.setCanceledOnTouchOutside(false)
        passwordDialog.setCancelable(false)
    }


    override fun initData() {
        createPasswordDialog()
        // Type 0 forces a choice: a failed gesture returns 1002, and onBackPressed blocks the back
        // key. Type 1 shows only the close icon, and a failed gesture shows a toast and closes
        // with no result set. Any other value leaves both flags false, so a failed gesture does
        // nothing and the user can try again.
        verifyType = intent.getIntExtra("KEY_VERIFY_TYPE", 0)
        when (verifyType) {
            0 -> {
                accountVerifyEnabled = true
                passwordVerifyEnabled = true
                cancelResultEnabled = true
                showFailToast = false
                findViewById<TextView>(R.id.tv_account_verify).visibility = (View.VISIBLE)
                findViewById<TextView>(R.id.tv_password_verify).visibility =
                    (View.GONE)
                findViewById<ImageView>(R.id.iv_finish).visibility =
                    (View.GONE)
            }
            1 -> {
                accountVerifyEnabled = false
                passwordVerifyEnabled = false
                cancelResultEnabled = false
                showFailToast = true
                findViewById<TextView>(R.id.tv_account_verify)
                    .visibility = (View.GONE)
                findViewById<TextView>(R.id.tv_password_verify)
                    .visibility = (View.GONE)
                findViewById<ImageView>(R.id.iv_finish)
                    .visibility = (View.VISIBLE)
            }
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_account_verify).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_password_verify).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_finish).setOnClickListener(this)
        val view = findViewById<com.android.hirige.lock.gesture.patternsetcheck.PatternCheckView>(R.id.patterncheck)
        view.setCheckListener { patternChecked(it) }
    }

    override fun initView() {
        // When gestures are disabled, the pattern view keeps its layout visibility and gets no
        // stored pattern to check against.
        if (GestureSettings.getInstance().isGestureEnabled()) {
            findViewById<com.android.hirige.lock.gesture.patternsetcheck.PatternCheckView>(R.id.patterncheck)
                .setVisibility(View.VISIBLE)
            val gesturePassword = GestureSettings.getInstance().getGesturePassword()
            findViewById<com.android.hirige.lock.gesture.patternsetcheck.PatternCheckView>(R.id.patterncheck).setGesturePswd(
                gesturePassword
            )
            findViewById<com.android.hirige.lock.gesture.patternsetcheck.PatternCheckView>(R.id.patterncheck).setTipVisibility(View.INVISIBLE)
        }
    }

    private fun patternChecked(result: Boolean) {
        if (result) {
            finishActivity()
        } else {
            verifyFailed()
        }
    }

    /**
     * The two flags are checked independently; with the values set in initData, at most one of
     * them is true.
     */
    private fun verifyFailed() {
        if (cancelResultEnabled) {
            setResult(1002, null)
            finish()
        }
        if (showFailToast) {
            ToastHelper.makeText(this, R.string.verify_check_failed, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun finishActivity() {
        setResult(1000, null)
        finish()
    }

    fun showPasswordDialog() {
        // An already showing dialog is left alone, so text being typed is not cleared; each fresh
        // show starts with an empty field.
        if (!passwordDialog.isShowing) {
            inputPassword.setText("")
            passwordDialog.show()
        }
    }

    /**
     * Surrounding spaces are trimmed first, so " 1234 " is checked as "1234". An empty or
     * all-space entry fails without reading the stored value; otherwise the result is plain string
     * equality with the USER_PSW_HELP preference.
     */
    private fun inputPasswordAccessToken(): Boolean {
        val passwordEntered = inputPassword.text.toString().trim()
        if (TextUtils.isEmpty(passwordEntered)) {
            return false
        }
        val userPassword = PreferenceHelper.getInstance(this).getString("USER_PSW_HELP")
        return passwordEntered == userPassword
    }

    override fun onBackPressed() {
        // In type 0 the back key is only logged and the screen stays open.
        if (verifyType == 0) {
            Logger.log("46085", "onBackPressed KEY_VERIFY_TYPE_LOGIN")
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_account_verify -> {
                setResult(1001, null)
                finish()
            }
            R.id.tv_password_verify -> {
                showPasswordDialog()
            }
            R.id.txt_confirm -> {
                // The soft keyboard is hidden before checking; on a wrong password the toast shows
                // and the dialog stays open for another try.
                val inputMethodManager = inputPassword.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (inputMethodManager.isActive) {
                    inputMethodManager.hideSoftInputFromWindow(inputPassword.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                if (inputPasswordAccessToken()) {
                    passwordDialog.dismiss()
                    finishActivity()
                } else {
                    baseUiProxy.toast(R.string.common_pssword_notcorrect)
                }
            }
            R.id.txt_cancel -> {
                passwordDialog.dismiss()
            }
            // The close icon finishes without setting a result, so the caller gets Android's
            // default RESULT_CANCELED.
            R.id.iv_finish -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancel() throws on a scope whose context has no Job, so it runs only when a Job is
        // present; with the context above, this lookup is null.
        if (coroutineContext[Job.Key] != null) {
            cancel()
        }
    }
}
