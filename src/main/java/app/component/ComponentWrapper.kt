/*
 * Holds the app's shared objects, each built lazily from the App on first use, and a view-model
 * factory whose initializers draw on those same objects. Building the wrapper registers activity
 * lifecycle callbacks, so each MainActivity has its fields set in onActivityPreCreated, before its
 * own onCreate runs. Receivers are not reached through those callbacks: a ReminderReceiver gets
 * its scheduler only when something calls inject(receiver) directly.
 */
package app.component

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.billing.PurchaseManager
import app.camera.CameraViewModel
import app.filesync.FilesViewModel
import app.photoedit.PhotoEditViewModel
import app.location.LocationRepository
import app.onboard.OnboardViewModel
import app.purchase.PurchaseViewModel
import app.prefs.AppInstance
import app.reminder.ReminderScheduler
import app.session.SessionTracker
import app.stamp.StampViewModel
import com.pridatra.gpscamera.App
import com.pridatra.gpscamera.notification.receiver.ReminderReceiver
import com.pridatra.gpscamera.ui.activity.MainActivity
import javax.inject.Provider
import viewmodel.LanguageViewModel

/**
 * The singleton component of App: one instance of each injected class. It injects MainActivity
 * before its onCreate runs.
 */
class ComponentWrapper(val app: App) : ComponentRef {
    /**
     * Only one AppInstance exists per wrapper; sessionTracker, the language and onboarding view
     * models and MainActivity's prefUtils all receive it.
     */
    private val appInstance by lazy { AppInstance(app) }
    /**
     * get() reads the lazy field, so the first call builds the AppInstance and later calls return
     * that same one.
     */
    val appInstanceProvider = Provider { appInstance }
    val sessionTracker by lazy { SessionTracker(appInstance) }
    val locationRepository by lazy { LocationRepository(app) }
    val reminderScheduler by lazy { ReminderScheduler(app) }
    /**
     * app.remoteConfig is read when purchaseManager is first touched, not when the wrapper is
     * built.
     */
    val purchaseManager by lazy { PurchaseManager(app, app.remoteConfig) }

    /** Makes the screens' view models. */
    val viewModelFactory = viewModelFactory {
        // Reaching purchaseManager as the receiver creates the lazy manager the first time a
        // PurchaseViewModel is made.
        initializer { purchaseManager.run { PurchaseViewModel() } }
        initializer { StampViewModel(app, locationRepository) }
        initializer { FilesViewModel(app) }
        initializer { CameraViewModel(app) }
        initializer { LanguageViewModel(appInstance) }
        initializer { OnboardViewModel(appInstance) }
        initializer { PhotoEditViewModel(app) }
    }

    init {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Runs before the activity's onCreate, so MainActivity can read its injected fields
            // there; other activities are left untouched.
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is MainActivity) inject(activity)
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Overwrites the three fields on each call, so a recreated MainActivity gets the same shared
     * instances again.
     */
    fun inject(activity: MainActivity) {
        activity.locationRepository = locationRepository
        activity.sessionTracker = sessionTracker
        activity.prefUtils = appInstance
    }

    /**
     * Only sets the scheduler field; nothing in this wrapper calls it for the receiver.
     */
    fun inject(receiver: ReminderReceiver) {
        receiver.scheduler = reminderScheduler
    }
}
