/*
 * Small stand-in for RxPermissions (com.github.tbruyelle:rxpermissions 0.10.x), written from the
 * app's calls: the headless fragment that asks Android for permissions and receives the answers.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private final SparseArray<PublishSubject<Boolean>> mSubjects = new SparseArray<>();
    private int mNextRequestCode = 42;

    public RxPermissionsFragment() {
    }

    /**
     * Asks for the permissions; the subject emits whether all were granted, then completes.
     */
    @SuppressWarnings("deprecation")
    void requestPermissions(@NonNull String[] permissions, PublishSubject<Boolean> subject) {
        int requestCode = mNextRequestCode++ & 0xff;
        mSubjects.put(requestCode, subject);
        requestPermissions(permissions, requestCode);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishSubject<Boolean> subject = mSubjects.get(requestCode);
        if (subject == null) return;
        mSubjects.remove(requestCode);
        boolean granted = grantResults.length == permissions.length && permissions.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
