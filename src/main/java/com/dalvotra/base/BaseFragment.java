/*
 * Abstract fragment base that offers forward navigation with slide animations inside one
 * container, plus the same event and broadcast plumbing as BaseActivity. onCreate creates the
 * BaseUiImpl, and onCreateView hands layout to initView. onActivityCreated calls initListener and
 * initData, then registers the local receiver and, when isUseBrocast is true, the BrocastProxy
 * subscription; onDestroy releases both. onAttach records the night mode only for subclasses that
 * return true from isUseNightMode.
 */
package com.dalvotra.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalvotra.base.brocast.BrocastProxy;
import com.dalvotra.base.brocast.MessageEvent;
import com.dalvotra.base.inner.BaseUiImpl;
import com.dalvotra.corelib.R;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import util.NightModeUtils;
import util.StatusBarUtils;

public abstract class BaseFragment extends Fragment {

    protected void startFragment(Fragment fragment) {
        startFragment(this, fragment);
    }

    public static void startFragment(Fragment oldFragment, Fragment fragment) {
        startFragment(oldFragment, fragment, null);
    }

    /**
     * 显示当前Fragment
     * name：fragment名字，默认为class的名字
     */
    public static void startFragment(Fragment oldFragment, Fragment fragment, String name) {
        // Returns early for a detached fragment, because requireFragmentManager would throw.
        if (oldFragment.getActivity() == null) return;
        //1.获取FragmentManager,并且开启事务
        FragmentTransaction transaction = oldFragment.requireFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_right_in, R.anim.anim_slide_left_out,
                        R.anim.anim_slide_left_in, R.anim.anim_slide_right_out);
        //2.隐藏旧的Fragment
        transaction.hide(oldFragment);

        //3.如果要显示的Fragment没有被添加,则是去添加并且addToBackStack
        if (name == null) {
            // The name serves as both the fragment tag and the back stack entry name.
            name = fragment.getClass().getCanonicalName();
        }
        if (!fragment.isAdded()) {//没有被添加需要去添加
            // For a fragment added to a container, oldFragment.getId() is that container's view
            // id, so the new fragment goes into the same container. Pressing back pops the entry,
            // removes the new fragment and shows the hidden old one again.
            transaction.add(oldFragment.getId(), fragment, name)
                    .addToBackStack(name);
        } else {
            //4.已经被添加，直接显示
            transaction.show(fragment);
        }
        //5.提交事务
        transaction.commit();
    }

    //传递数据
    public void updateDate(Bundle bundle) {
    }

    //子类返回是否阻挡关闭,默认不阻挡
    //相当于onKeyDown
    public boolean onBackPressed() {
        // Not a framework callback; it runs only where the hosting code calls it.
        return false;
    }

    private BroadcastReceiver broadcastReceiver = null;

    protected BaseUiImpl baseUiProxy;
    /**
     * Self reference, null until onCreate runs.
     */
    public Fragment mFragment;

    protected abstract void initListener();

    protected abstract void initData();

    //返回创建界面
    protected abstract View initView(@NonNull LayoutInflater inflater, ViewGroup container);

    protected boolean isUseBrocast() {
        return false;
    }

    /**
     * Set only in onAttach, and only when isUseNightMode returns true; otherwise it stays false.
     */
    protected boolean isNightMode;

    protected boolean isUseNightMode() {
        return false;
    }

    protected void onReceive(Context context, Intent intent) {

    }

    private class BaseBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseFragment.this.onReceive(context, intent);
        }
    }


    /**
     * 设置显示/隐藏
     *
     * @param hide true 隐藏
     */
    public void setHide(boolean hide, FragmentTransaction transaction) {

    }

    /**
     * 创建广播
     */
    private void registerBroadCast() {
        IntentFilter intentFilter = createBroadCast();
        if (intentFilter != null && intentFilter.countActions() > 0) {
            // onActivityCreated runs again whenever the view is recreated. Unregistering first
            // keeps at most one receiver active.
            unRegisterBroadCast();
            broadcastReceiver = new BaseFragment.BaseBroadcast();
            // Registered only for a non-empty filter. The receiver stays registered until
            // onDestroy or the next registration.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilter);
        }
    }


    protected IntentFilter createBroadCast() {
        return null;
    }

    /**
     * 销毁广播
     */
    private void unRegisterBroadCast() {
        if (broadcastReceiver != null) {
            // onDestroy runs before onDetach, so getActivity() still returns the host here.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = this;
        // getActivity() is set at this point because onCreate follows onAttach.
        baseUiProxy = new BaseUiImpl(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // savedInstanceState is not passed on, so initView cannot restore from it.
        return initView(inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners and data are set up before any receiver is registered, so no broadcast reaches
        // the fragment before initData.
        initListener();
        initData();
        registerBroadCast();

        if (isUseBrocast()) {
            BrocastProxy.getInstance().regBrocast(this);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (isUseNightMode()) {
            isNightMode = NightModeUtils.isNightMode(context);
        }
    }

    protected<T> T $(View rootView,@IdRes int id){
        return (T) rootView.findViewById(id);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(MessageEvent event) {
        //子类不可重写，交给onMessageCallback处理
        onMessageCallback(event);
    }

    protected void onMessageCallback(MessageEvent event) {

    }

    protected void setStatusBarColor(int statusColor, boolean light) {
        // Only for an attached fragment: requireActivity throws otherwise.
        StatusBarUtils.setStatusBar(requireActivity(), statusColor, light, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseOnPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseOnStop();
    }

    @Override
    public void onDestroy() {
        // Order: unregister the local receiver, run releaseOnDestroy, then drop the BrocastProxy
        // subscription, which is removed even when isUseBrocast was false.
        super.onDestroy();
        //反注册广播
        unRegisterBroadCast();
        releaseOnDestroy();
        BrocastProxy.getInstance().unregBrocast(this);
    }

    protected void releaseOnDestroy() {

    }

    protected void releaseOnStop() {

    }

    protected void releaseOnPause() {

    }

    protected void sendMessage(MessageEvent event) {
        // Same channel that BaseActivity.sendMessage uses.
        BrocastProxy.getInstance().sendBrocast(event);
    }

}
