/*
 * Part of the stand-in for com.tbruyelle.rxpermissions.RxPermissions: the headless Fragment that
 * asks the system for permissions and passes each answer to the subject waiting for it.
 */
package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import rx.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {

    private final SparseArray<AsyncSubject<Boolean>> mSubjects = new SparseArray<AsyncSubject<Boolean>>();
    private int mLastRequestCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    void requestPermissions(String[] permissions, AsyncSubject<Boolean> subject) {
        // Request codes from a Fragment must fit in the low 8 bits.
        mLastRequestCode = mLastRequestCode % 200 + 1;
        mSubjects.put(mLastRequestCode, subject);
        requestPermissions(permissions, mLastRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AsyncSubject<Boolean> subject = mSubjects.get(requestCode);
        if (subject == null) {
            return;
        }
        mSubjects.remove(requestCode);
        // An interrupted request comes back with no results and counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        subject.onNext(granted);
        subject.onCompleted();
    }
}
