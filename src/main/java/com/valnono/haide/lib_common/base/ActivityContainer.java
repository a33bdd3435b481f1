/*
 * Keeps two static registries of activities, a main list and a temporary list, so any code can
 * later find or close screens by class name without holding its own references. Callers register
 * an activity with addActivity or addTempActivity and drop it with removeActivity. findActivity
 * and finishActivity scan the main list in insertion order. The finishAll methods close every
 * entry of one list and then empty it.
 */
package com.valnono.haide.lib_common.base;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/** 获取actiivty的引用 */
public class ActivityContainer {

  /**
   * LinkedList accepts duplicates, so adding the same activity twice stores it twice.
   */
  private static List<Activity> mActivities = new LinkedList();
  private static List<Activity> mTempActivities = new LinkedList();

  public static void printActivityList() {

  }

  /**
   * Removes only the first matching entry and returns true only if one was found; null input or
   * any exception gives false.
   */
  public static boolean removeActivity(Activity mActivity) {
    boolean isFinish = false;
    try {
      if (mActivity != null) {
        isFinish = mActivities.remove(mActivity);
      }
    } catch (Exception e) {
    }

    return isFinish;
  }

  public static void addActivity(Activity mActivity) {
    if (mActivity != null) {
      mActivities.add(mActivity);
    }
  }

  public static void addTempActivity(Activity mActivity) {
    if (mActivity != null) {
      mTempActivities.add(mActivity);
    }
  }

  /**
   * Returns the earliest-added activity whose simple class name matches exactly, so with two
   * instances of one class the older wins.
   */
  public static Activity findActivity(String act) {
    try {
      if (!mActivities.isEmpty()) {
        for (Activity mActivity : mActivities) {
          if (mActivity.getClass().getSimpleName().equals(act)) {
            return mActivity;
          }
        }
      }
    } catch (Exception e) {
    }
    return null;
  }

  public static void finishActivity(String act) {
    try {
      if (!mActivities.isEmpty()) {
        // The explicit iterator lets it.remove() drop entries during the scan, closing every
        // instance with that name.
        for (Iterator<Activity> it = mActivities.iterator(); it.hasNext(); ) {
          Activity mActivity = it.next();
          if (mActivity.getClass().getSimpleName().equals(act)) {
            mActivity.finish();
            it.remove();
          }
        }
      }
    } catch (Exception e) {
    }
  }

  public static void finishAllActivity() {
    try {
      if (!mActivities.isEmpty()) {
        for (Activity mActivity : mActivities) {
          mActivity.finish();
        }
      }
      mActivities.clear();
    } catch (Exception e) {
    }
  }

  /**
   * removeActivity never touches the temporary list, so only this method empties it.
   */
  public static void finishAllTempActivity() {
    try {
      if (!mTempActivities.isEmpty()) {
        for (Activity mActivity : mTempActivities) {
          mActivity.finish();
        }
      }
      mTempActivities.clear();
    } catch (Exception e) {
    }
  }
}
