/*
 * Small stand-in for Fragmentation (me.yokeyword:fragmentationx 1.0.2), written from the app's
 * calls: the static helpers (soft keyboard, top fragment, find fragment).
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportHelper {

    private SupportHelper() {
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInput(final View view) {
        if (view == null || view.getContext() == null) return;
        final InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        view.post(new Runnable() {
            @Override
            public void run() {
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(View view) {
        if (view == null || view.getContext() == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The last added ISupportFragment of the manager (hidden or not), or null.
     */
    public static ISupportFragment getTopFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && !fragment.isRemoving()) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }

    /**
     * The fragment added before the given one in its manager, or null.
     */
    public static ISupportFragment getPreFragment(Fragment fragment) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager == null) return null;
        List<Fragment> fragments = fragmentManager.getFragments();
        int index = fragments.indexOf(fragment);
        for (int i = index - 1; i >= 0; i--) {
            Fragment preFragment = fragments.get(i);
            if (preFragment instanceof ISupportFragment && !preFragment.isRemoving()) {
                return (ISupportFragment) preFragment;
            }
        }
        return null;
    }

    /**
     * The most recently added fragment of exactly this class in the manager, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.getClass() == fragmentClass && !fragment.isRemoving()) {
                return (T) fragment;
            }
        }
        return null;
    }

    /**
     * The fragment the user sees: the last resumed, shown ISupportFragment of the manager, and
     * inside it the same again in its child manager.
     */
    static ISupportFragment getActiveFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isResumed() && !fragment.isHidden()
                    && fragment.getUserVisibleHint()) {
                ISupportFragment child = getActiveFragment(fragment.getChildFragmentManager());
                return child != null ? child : (ISupportFragment) fragment;
            }
        }
        return null;
    }
}
