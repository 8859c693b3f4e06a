/*
 * Abstract base for activities that fixes the order of setup and ties each activity to
 * ActivityTaskManager, the BrocastProxy event channel and an optional local broadcast receiver.
 * onCreate registers the instance and builds a BaseUiImpl. It then calls the subclass hooks
 * setContentView, initStatusBar, initView, initData and initListener in that order, and only
 * afterwards registers receivers; onDestroy undoes these registrations. Subclasses opt in through
 * isUseBrocast and createBroadCast, and they get messages through onMessageCallback and onReceive.
 */
package com.dalvotra.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalvotra.base.brocast.BrocastProxy;
import com.dalvotra.base.brocast.MessageEvent;
import com.dalvotra.base.inner.BaseUiImpl;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import util.NightModeUtils;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    private BroadcastReceiver broadcastReceiver = null;

    protected BaseUiImpl baseUiProxy;

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    protected IntentFilter createBroadCast() {
        return null;
    }

    /**
     * Forwards to the activity's overridable onReceive, so subclasses need no receiver class of
     * their own.
     */
    private class BaseBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseActivity.this.onReceive(context, intent);
        }
    }

    protected void onReceive(Context context, Intent intent) {

    }

    protected boolean isUseBrocast() {
        return false;
    }

    protected abstract void setContentView();

    /**
     * 创建广播
     */
    private void registerBroadCast() {
        IntentFilter intentFilter = createBroadCast();
        // A null filter or one with no actions creates no receiver; broadcastReceiver then stays
        // null and unRegisterBroadCast does nothing.
        if (intentFilter != null && intentFilter.countActions() > 0) {
            broadcastReceiver = new BaseBroadcast();
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    /**
     * 销毁广播
     */
    private void unRegisterBroadCast() {
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        }
    }

    protected void initStatusBar() {

    }

    /**
     * Keeps ActivityTaskManager in step. An activity destroyed without finish() is removed in onDestroy.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityTaskManager.getInstance().removeActivity(this);
    }


    /**
     * Unchecked cast: the target type at the call site must match the view's class, or a
     * ClassCastException is thrown where the result is assigned.
     */
    protected<T> T $(@IdRes int id){
        return (T) findViewById(id);
    }

    protected<T> T $(View rootView, @IdRes int id){
        return (T) rootView.findViewById(id);
    }

    protected void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view nothing happens; failures are only printed, not rethrown.
        try {
            View view = getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    @CallSuper
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reacts only when the night mode differs from the recorded one. onNightModeChanged runs
        // before updateNightMode records the new mode.
        if (NightModeUtils.hasNightModeChanged(this)) {
            onNightModeChanged();
            NightModeUtils.updateNightMode(this);
        }
    }

    /**
     *
     * 切换黑夜模式 回调函数
     */
    protected void onNightModeChanged() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        ActivityTaskManager.getInstance().addActivityToTask(this);
        baseUiProxy = new BaseUiImpl(this);
        // setContentView has to run before initView so that lookups through $ find the inflated
        // views.
        setContentView();
        initStatusBar();
        initView();
        initData();
        initListener();
        //注册广播
        if (isUseBrocast()) {
            // Registration is opt-in, but onDestroy unregisters from BrocastProxy in every case.
            BrocastProxy.getInstance().regBrocast(this);
        }
        //注册本地广播
        registerBroadCast();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // List.remove leaves the list unchanged for an activity that is already gone, so this
        // second removal after finish() is harmless.
        ActivityTaskManager.getInstance().removeActivity(this);
        //反注册广播
        unRegisterBroadCast();
        releaseOnDestroy();
        BrocastProxy.getInstance().unregBrocast(this);
    }

    protected void releaseOnDestroy(){};

    //非粘性事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        //子类不可重写，交给onMessageCallback处理
        onMessageCallback(event);
    }

    /**
     * Ignores events by default. The final onMessageEvent subscriber delivers each MessageEvent
     * here on the main thread.
     */
    protected void onMessageCallback(MessageEvent event) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each release hook runs after the matching super call.
        releaseOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseOnStop();
    }

    protected void releaseOnStop(){};

    protected void releaseOnPause(){};

    /**
     * Sends through the same BrocastProxy singleton that instances register with in onCreate.
     */
    protected void sendMessage(MessageEvent event){
        BrocastProxy.getInstance().sendBrocast(event);
    }

}
