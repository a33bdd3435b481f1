/*
 * Small stand-in for Fragmentation (me.yokeyword:fragmentationx 1.0.2), written from the app's
 * calls: the base of the app's activities (an AppCompatActivity) that loads root fragments and
 * dispatches the back key to its fragments.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    private FragmentAnimator mFragmentAnimator;

    /**
     * The back key goes first to the fragment the user sees and its parents
     * (onBackPressedSupport); if none consumes it, to this activity's onBackPressedSupport.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        if (!TransactionDelegate.dispatchBackPressed(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    /**
     * Pops the top fragment while more than the root is on the back stack, else finishes.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * The default transition of the activity's fragments (kept; transactions run without it).
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = onCreateFragmentAnimator();
        }
        return mFragmentAnimator == null ? null : mFragmentAnimator.copy();
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    /**
     * Runs the runnable on the main thread after the transactions queued so far.
     */
    public void post(Runnable runnable) {
        TransactionDelegate.post(runnable);
    }

    /**
     * 加载根Fragment: the activity's first fragment, in containerId, as the first back stack entry.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        TransactionDelegate.loadRoot(getSupportFragmentManager(), containerId, toFragment, addToBackStack);
    }

    /**
     * 加载多个同级根Fragment: all added to containerId, only showPosition shown.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.showHide(SupportFragment.managerOf(showFragment, getSupportFragmentManager()),
                showFragment, hideFragment);
    }

    /**
     * Opens toFragment over the top fragment of the activity.
     */
    public void start(ISupportFragment toFragment) {
        TransactionDelegate.start(getSupportFragmentManager(), getTopFragment(), toFragment, -1);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        TransactionDelegate.start(getSupportFragmentManager(), getTopFragment(), toFragment, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        ISupportFragment top = getTopFragment();
        if (top == null) {
            start(toFragment);
        } else {
            TransactionDelegate.startWithPop(getSupportFragmentManager(), top, toFragment);
        }
    }

    /**
     * Pops the last back stack entry of the activity's fragment manager.
     */
    public void pop() {
        TransactionDelegate.pop(getSupportFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        TransactionDelegate.popTo(getSupportFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }
}
