/*
 * Small stand-in for Fragmentation (me.yokeyword:fragmentationx 1.0.2), written from the app's
 * calls: the base of the app's fragments. It is an androidx Fragment; stack operations go through
 * its FragmentManager (see TransactionDelegate), visibility callbacks follow resume/pause and
 * show/hide.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {

    /**
     * The host activity, set in onAttach. Public here (protected in the library): the app's helper
     * classes read it from outside the fragment.
     */
    public FragmentActivity _mActivity;

    private FragmentAnimator mFragmentAnimator;

    // Visibility (onSupportVisible / onSupportInvisible / onLazyInitView)
    private boolean mIsSupportVisible;
    private boolean mIsFirstVisible = true;
    private Bundle mSaveInstanceState;

    // startForResult: the fragment waiting for this one's result
    private SupportFragment mResultTarget;
    private int mRequestCode = -1;
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultBundle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSaveInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsSupportVisible && shouldBeSupportVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIsSupportVisible) {
            dispatchSupportVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isResumed()) return;
        if (hidden) {
            if (mIsSupportVisible) dispatchSupportVisible(false);
        } else if (!mIsSupportVisible && shouldBeSupportVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isResumed()) return;
        if (!isVisibleToUser) {
            if (mIsSupportVisible) dispatchSupportVisible(false);
        } else if (!mIsSupportVisible && shouldBeSupportVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets its lazy init again.
        mIsFirstVisible = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mResultTarget != null && isRemoving()) {
            final SupportFragment target = mResultTarget;
            final int requestCode = mRequestCode;
            final int resultCode = mResultCode;
            final Bundle data = mResultBundle;
            mResultTarget = null;
            TransactionDelegate.post(new Runnable() {
                @Override
                public void run() {
                    if (target.isAdded()) {
                        target.onFragmentResult(requestCode, resultCode, data);
                    }
                }
            });
        }
    }

    @SuppressWarnings("deprecation")
    private boolean shouldBeSupportVisible() {
        if (!isAdded() || isHidden() || !getUserVisibleHint()) return false;
        Fragment parent = getParentFragment();
        if (parent == null) return true;
        if (parent instanceof ISupportFragment) return ((ISupportFragment) parent).isSupportVisible();
        return parent.isVisible();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mIsSupportVisible) return;
        mIsSupportVisible = visible;
        if (visible) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onLazyInitView(mSaveInstanceState);
                onEnterAnimationEnd(mSaveInstanceState);
            }
            onSupportVisible();
            dispatchChild(true);
        } else {
            dispatchChild(false);
            onSupportInvisible();
        }
    }

    private void dispatchChild(boolean visible) {
        if (!isAdded()) return;
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && child.isResumed()) {
                SupportFragment supportChild = (SupportFragment) child;
                if (visible) {
                    if (!supportChild.mIsSupportVisible && supportChild.shouldBeSupportVisible()) {
                        supportChild.dispatchSupportVisible(true);
                    }
                } else if (supportChild.mIsSupportVisible) {
                    supportChild.dispatchSupportVisible(false);
                }
            }
        }
    }

    void setResultTarget(SupportFragment target, int requestCode) {
        mResultTarget = target;
        mRequestCode = requestCode;
    }

    /**
     * Runs the runnable on the main thread after the transactions queued so far.
     */
    @Override
    public void post(Runnable runnable) {
        TransactionDelegate.post(runnable);
    }

    /**
     * Called once, the first time the fragment becomes visible (again after its view was
     * recreated), before onSupportVisible.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Called once the fragment has entered (no transition animations here: right after the first
     * onLazyInitView).
     */
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Called when the fragment becomes visible to the user: resumed, shown, and its parent visible.
     */
    @Override
    public void onSupportVisible() {
    }

    /**
     * Called when the fragment stops being visible: paused, hidden, or its parent invisible.
     */
    @Override
    public void onSupportInvisible() {
    }

    @Override
    final public boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        if (_mActivity instanceof SupportActivity) {
            return ((SupportActivity) _mActivity).getFragmentAnimator();
        }
        return null;
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = onCreateFragmentAnimator();
        }
        return mFragmentAnimator == null ? null : mFragmentAnimator.copy();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    /**
     * Back key, offered first to the fragment the user sees. Return true to consume it.
     */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Like Activity.setResult: the fragment that started this one with startForResult receives it
     * in onFragmentResult when this one is popped.
     */
    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultBundle = bundle;
    }

    /**
     * Like Activity.onActivityResult, see startForResult.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * 隐藏软键盘. Public here (protected in the library): the app's helper classes call it.
     */
    public void hideSoftInput() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        SupportHelper.hideSoftInput(activity.getWindow().getDecorView());
    }

    /**
     * 显示软键盘. Public here (protected in the library).
     */
    public void showSoftInput(final View view) {
        SupportHelper.showSoftInput(view);
    }

    /**
     * 加载根Fragment: the first child fragment of this fragment, in containerId, as the first back
     * stack entry of the child manager.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        TransactionDelegate.loadRoot(getChildFragmentManager(), containerId, toFragment, addToBackStack);
    }

    /**
     * 加载多个同级根Fragment: all added to containerId in the child manager, only showPosition shown.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Shows showFragment and hides every other fragment of its manager.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    /**
     * Shows showFragment and hides hideFragment (tab switching).
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.showHide(managerOf(showFragment, getChildFragmentManager()), showFragment, hideFragment);
    }

    /**
     * Opens toFragment over this one, in this fragment's container.
     */
    public void start(ISupportFragment toFragment) {
        TransactionDelegate.start(getParentFragmentManager(), this, toFragment, -1);
    }

    /**
     * Like start; when toFragment is popped, this fragment receives its result in onFragmentResult.
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        TransactionDelegate.start(getParentFragmentManager(), this, toFragment, requestCode);
    }

    /**
     * Opens toFragment and pops this one.
     */
    public void startWithPop(ISupportFragment toFragment) {
        TransactionDelegate.startWithPop(getParentFragmentManager(), this, toFragment);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        TransactionDelegate.replace(getParentFragmentManager(), this, toFragment, addToBackStack);
    }

    /**
     * Pops the last entry of this fragment's manager.
     */
    public void pop() {
        TransactionDelegate.pop(getParentFragmentManager());
    }

    /**
     * Pops the last entry of this fragment's child manager.
     */
    public void popChild() {
        TransactionDelegate.pop(getChildFragmentManager());
    }

    /**
     * 出栈到目标fragment
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        TransactionDelegate.popTo(getParentFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        TransactionDelegate.popTo(getChildFragmentManager(), targetFragmentClass, includeTargetFragment, null);
    }

    /**
     * 得到位于栈顶Fragment
     */
    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getParentFragmentManager());
    }

    public ISupportFragment getTopChildFragment() {
        return SupportHelper.getTopFragment(getChildFragmentManager());
    }

    /**
     * @return 位于当前Fragment的前一个Fragment
     */
    public ISupportFragment getPreFragment() {
        return SupportHelper.getPreFragment(this);
    }

    /**
     * 获取栈内的fragment对象
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getParentFragmentManager(), fragmentClass);
    }

    /**
     * 获取子栈内的fragment对象
     */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    static FragmentManager managerOf(ISupportFragment fragment, FragmentManager fallback) {
        Fragment f = (Fragment) fragment;
        if (f.isAdded()) {
            return f.getParentFragmentManager();
        }
        return fallback;
    }
}
