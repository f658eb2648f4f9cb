// Stand-in for the RxPermissions library, which no registry serves: only what the app calls.
// Asks Android for the permissions through the activity's result registry (the system dialog)
// and reports the outcome as an Rx stream.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static int sRequestCount;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions not granted yet, then emits one Permission for all of them: granted
     * only when every one is granted.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(combined(permissions));
                    emitter.onComplete();
                    return;
                }
                final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
                launcher.add(activity.getActivityResultRegistry().register("rxpermissions#" + sRequestCount++,
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                launcher.get(0).unregister();
                                emitter.onNext(combined(permissions));
                                emitter.onComplete();
                            }
                        }));
                launcher.get(0).launch(missing.toArray(new String[0]));
            }
        });
    }

    private Permission combined(String[] permissions) {
        boolean granted = true;
        boolean rationale = false;
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                granted = false;
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        return new Permission(granted, rationale);
    }
}
