/*
 * Keeps a process-wide handle to the Application, set in onCreate, along with the fragment that
 * last resumed. It also gives one place to log a failed task and, if asked, tell the user.
 */
package com.zentania.dt11.app;

import android.app.Application;
import android.util.Log;
import androidx.fragment.app.Fragment;
import com.zentania.dt11.defaultClasses.utils.MessageToast;
import core.common.app.base.types.ErrorType;

public class App extends Application {
    private static App instance;
    private Fragment currentFragment;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void setCurrentFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    public void reportError(Exception exception, Class<?> source, boolean show) {
        // The source class's simple name serves as the log tag, so each caller's failures can be
        // filtered apart.
        Log.e(source.getSimpleName(), "Task failed", exception);
        if (show) new MessageToast(this).show(ErrorType.Error.text());
    }
}
