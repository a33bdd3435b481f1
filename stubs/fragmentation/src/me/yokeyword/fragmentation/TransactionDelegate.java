/*
 * Small stand-in for Fragmentation (me.yokeyword:fragmentationx 1.0.2), written from the app's
 * calls: the fragment transactions behind load/start/show/hide/pop, done with the androidx
 * FragmentManager. Internal to the stand-in.
 */
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Stack model, as in the library: a root loaded with loadRootFragment is the first back stack
 * entry of its manager; start(to) adds "to" over the starting fragment in the same container,
 * hides the starting fragment and pushes an entry named after the class of "to"; pop() pops the
 * last entry of the manager, which shows the fragment below again. Fragments loaded with
 * loadMultipleRootFragment are added without back stack entries, all hidden but one.
 * Transactions are committed without animations.
 */
final class TransactionDelegate {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TransactionDelegate() {
    }

    static String tagOf(Fragment fragment) {
        return fragment.getClass().getName();
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    static void commit(FragmentManager fm, FragmentTransaction ft) {
        if (fm.isStateSaved()) {
            Fragmentation.report(new IllegalStateException(
                    "Fragmentation: transaction after onSaveInstanceState, committed allowing state loss"));
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack) {
        Fragment toFragment = (Fragment) to;
        String tag = tagOf(toFragment);
        FragmentTransaction ft = fm.beginTransaction().add(containerId, toFragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        commit(fm, ft);
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment toFragment = (Fragment) tos[i];
            ft.add(containerId, toFragment, tagOf(toFragment));
            if (i != showPosition) {
                ft.hide(toFragment);
            }
        }
        commit(fm, ft);
    }

    /**
     * Shows showFragment and hides hideFragment; with hideFragment null every other fragment of
     * the manager is hidden.
     */
    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        Fragment showFragment = (Fragment) show;
        if (showFragment == hide) return;
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        if (hide == null) {
            List<Fragment> fragments = fm.getFragments();
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment != showFragment && fragment instanceof ISupportFragment) {
                    ft.hide(fragment);
                }
            }
        } else {
            ft.hide((Fragment) hide);
        }
        commit(fm, ft);
    }

    /**
     * Adds "to" over "from" (in from's container), hides "from" and pushes a back stack entry.
     */
    static void start(FragmentManager fm, ISupportFragment from, ISupportFragment to, int requestCode) {
        Fragment toFragment = (Fragment) to;
        Fragment fromFragment = (Fragment) from;
        if (fromFragment == null) {
            Fragmentation.report(new IllegalStateException(
                    "Fragmentation: start() needs a root fragment, load one with loadRootFragment() first"));
            return;
        }
        if (requestCode >= 0 && to instanceof SupportFragment) {
            ((SupportFragment) to).setResultTarget((SupportFragment) from, requestCode);
        }
        String tag = tagOf(toFragment);
        FragmentTransaction ft = fm.beginTransaction()
                .add(fromFragment.getId(), toFragment, tag)
                .hide(fromFragment)
                .addToBackStack(tag);
        commit(fm, ft);
    }

    /**
     * Pops "from" (the top of its manager) and starts "to" over the fragment below it.
     */
    static void startWithPop(FragmentManager fm, ISupportFragment from, ISupportFragment to) {
        Fragment fromFragment = (Fragment) from;
        Fragment toFragment = (Fragment) to;
        String tag = tagOf(toFragment);
        int containerId = fromFragment.getId();
        int count = fm.getBackStackEntryCount();
        if (count > 0 && tagOf(fromFragment).equals(fm.getBackStackEntryAt(count - 1).getName())) {
            Fragment pre = (Fragment) SupportHelper.getPreFragment(fromFragment);
            fm.popBackStack();
            FragmentTransaction ft = fm.beginTransaction().add(containerId, toFragment, tag);
            if (pre != null) {
                ft.hide(pre);
            }
            ft.addToBackStack(tag);
            commit(fm, ft);
        } else {
            // "from" is not on the back stack (a root loaded without one): swap it for "to".
            FragmentTransaction ft = fm.beginTransaction().remove(fromFragment).add(containerId, toFragment, tag);
            commit(fm, ft);
        }
    }

    static void replace(FragmentManager fm, ISupportFragment from, ISupportFragment to, boolean addToBackStack) {
        Fragment toFragment = (Fragment) to;
        String tag = tagOf(toFragment);
        FragmentTransaction ft = fm.beginTransaction().replace(((Fragment) from).getId(), toFragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        commit(fm, ft);
    }

    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            if (fm.isStateSaved()) {
                Fragmentation.report(new IllegalStateException("Fragmentation: pop() after onSaveInstanceState"));
                return;
            }
            fm.popBackStack();
        }
    }

    /**
     * Pops every entry above the last one named after targetClass (and that one too when
     * includeTarget). A target that is a root without an entry of its own keeps its place and
     * everything above it is popped.
     */
    static void popTo(FragmentManager fm, Class<?> targetClass, boolean includeTarget, Runnable afterPop) {
        String tag = targetClass.getName();
        int count = fm.getBackStackEntryCount();
        int targetIndex = -1;
        for (int i = count - 1; i >= 0; i--) {
            if (tag.equals(fm.getBackStackEntryAt(i).getName())) {
                targetIndex = i;
                break;
            }
        }
        if (fm.isStateSaved()) {
            Fragmentation.report(new IllegalStateException("Fragmentation: popTo() after onSaveInstanceState"));
            return;
        }
        if (targetIndex >= 0) {
            int id = fm.getBackStackEntryAt(targetIndex).getId();
            fm.popBackStack(id, includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        } else if (fm.findFragmentByTag(tag) != null && count > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (fm.findFragmentByTag(tag) == null) {
            Fragmentation.report(new IllegalStateException("Fragmentation: popTo() target not found: " + tag));
        }
        if (afterPop != null) {
            // popBackStack is queued on the main looper, so this runs after the pop.
            MAIN.post(afterPop);
        }
    }

    /**
     * Back key: offered to the fragment the user sees, then to its parents, until one consumes it.
     */
    static boolean dispatchBackPressed(FragmentManager fm) {
        ISupportFragment active = SupportHelper.getActiveFragment(fm);
        Fragment fragment = (Fragment) active;
        while (fragment != null) {
            if (fragment instanceof ISupportFragment && ((ISupportFragment) fragment).onBackPressedSupport()) {
                return true;
            }
            fragment = fragment.getParentFragment();
        }
        return false;
    }
}
