/*
 * Sets up app-wide services when the process starts. The framework calls attachBaseContext first
 * and then onCreate, which calls initAll. On its first call initAll resolves an AppInstance from
 * componentHolder, and on every call it runs setupApp. setupApp calls Application.onCreate and
 * plants a logcat tree. Guarded by initStarted, it then builds the ad configuration, the app-open
 * manager, the remote config fetch and an in-app update check. After that it starts the session
 * and analytics coroutines, turns on Crashlytics collection, sends analytics consent and requests
 * a messaging token. onCreate ends by making the media folders and by setting appOpenManager's
 * resumeJob, which depends on setupApp having run.
 */
package com.pridatra.gpscamera

import app.firebase.FetchCompleteListener
import app.component.ComponentSupplier
import appupdate.UpdateManager
import appupdate.UpdateLogger
import app.component.AppComponentManager
import app.component.ComponentManager
import app.prefs.AppInstance
import app.adconfig.AdConfig
import app.component.ComponentRef
import app.component.ComponentWrapper
import appupdate.AppUpdateCoordinator
import appupdate.PlayCoreEngine
import appupdate.UpdateInfoRequest
import com.google.android.play.core.install.InstallException
import app.location.LocationSuccessListener
import V2.ContextInstaller
import adsettings.AdSettingsCallback
import app.nav.SwitchedFunction
import app.home.HomeActionHandler
import ads.appopen.AppOpenManager
import app.startup.StartAnalyticsJob
import app.startup.StartSessionJob
import app.firebase.TaskListener
import app.firebase.TokenRequest
import app.analytics.ConsentBuilder
import fontrequest.FontRequestConfig
import adsettings.ConfigBuilder
import adsettings.Environment
import app.log.LogHolder
import app.log.LogcatTree
import appupdate.UpdateCallbackListener
import app.analytics.FirebaseAnalyticsHolder
import app.analytics.ConsentType
import app.analytics.ConsentValue
import updatestate.UpdateAvailability
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.firebase.RemoteConfigDefaults
import com.google.firebase.FirebaseApp
import m7.CrashlyticsComponent
import uc.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import adsettings.CallbackRequest
import xc.AdStateFlow
import xc.FlowCollector
import xc.ReadOnlyStateFlow
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import config.RemoteConfig
import com.pridatra.gpscamera.ui.activity.MainActivity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.I_2

class App : Application() , ComponentManager {

    companion object {
        /**
         * This is assigned in the init block, so it refers to this Application as soon as the
         * object is built, before attachBaseContext or onCreate. Only this class can set it.
         */
        lateinit var instance: App
            private set
    }
    val tagName = this.javaClass.simpleName
    /**
     * This gates the one-time service setup inside setupApp, separately from the initialized flag
     * that initAll checks.
     */
    val initStarted = AtomicBoolean(false)
    val consentStatus = FlowCollector.create(false)
    /**
     * This is a plain flag with no atomic check-and-set, unlike initStarted.
     */
    var initialized = false
    val componentHolder = AppComponentManager(ComponentSupplier(this, 29))
    /**
     * This and appOpenManager and remoteConfig are assigned only inside the initStarted block of
     * setupApp.
     */
    lateinit var pandaAds : AdConfig
    lateinit var appOpenManager : AppOpenManager
    lateinit var remoteConfig: RemoteConfig
    /**
     * For example, a package name of com.pridatra.gpscamera gives
     * com.pridatra.gpscamera_preferences.
     */
    val preferencesName get() = packageName + "_preferences"

    init {
        instance = this
    }

    fun attachSuperContext(base:Context){
        super.attachBaseContext(base)
        ContextInstaller.install(this)
    }

    /**
     * attachSuperContext attaches the base context before ContextInstaller.install runs, so the
     * installer gets a Context that is already attached.
     */
    override fun attachBaseContext(base: Context) {
        attachSuperContext(base)
        ContextInstaller.install(this)
    }

    fun initAll(){
        // Only the component lookup below is skipped on later calls; setupApp after this block
        // runs on every call.
        if(!initialized) {
            initialized = true

            val appInstance = ((componentHolder.resolve() as ComponentRef) as ComponentWrapper).appInstanceProvider.get() as AppInstance
        }

        setupApp()

    }
    fun setupApp()
    {
        // Application.onCreate is called here rather than in onCreate, so it runs each time
        // setupApp runs.
        super.onCreate()

        // Plant the logging tree
        val logger = LogHolder.forest
        val tree = LogcatTree(1)
        if (tree === logger) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        // The list is changed and the treeArray snapshot is rebuilt under the same lock, so the
        // array always matches the list.
        val trees = LogHolder.trees
        synchronized(trees) {
            trees.add(tree)
            LogHolder.treeArray = trees.toArray(arrayOfNulls<LogcatTree>(0))
        }

        // getAndSet returns the old value, so only the first caller that flips the flag from false
        // to true builds the ads, remote config and update check.
        if (!initStarted.getAndSet(true)) {
            val environment = Environment.PRODUCTION
            val configBuilder = ConfigBuilder()
            val settingsCallback = AdSettingsCallback(16)
                        val testDevices = listOf<Any?>(
                             "980047A31972FFFE322CAF427C5D2377", "CE14C7E12DC6A9290D558D09BBB26302", "AF4B0EBC33AFF2BFC8B7B0291C2C0FDD", "F51668B2D50F7AD987B977EE8CF80AE4"
                        )
            val activities = listOf<Any?>(MainActivity::class.java)
            // The request bundles the settings callback, the config builder, an activity list that
            // holds only MainActivity, and the test device IDs. AdConfig exposes this request
            // again, and AppOpenManager receives it from there.
            val request = CallbackRequest(settingsCallback, configBuilder, activities, testDevices)
            pandaAds = AdConfig(this, request)
            val adRequest = pandaAds.request
            val openManager = AppOpenManager(this, adRequest)
            appOpenManager = openManager

            // Remote config setup
            val remoteConfigManager = RemoteConfig()
            RemoteConfig.instance = remoteConfigManager
            // The manager's coroutines run on the main dispatcher, and its state lives in the
            // RemoteConfigManager preferences opened with mode 0, which is private mode.
            remoteConfigManager.scope = CoroutineLauncher.scope(Dispatchers.Main)
            val sharedPreferences = getSharedPreferences("RemoteConfigManager", 0)
            remoteConfigManager.prefs = sharedPreferences
            val fetchedFlow = FlowCollector.create(false)
            remoteConfigManager.fetchedFlow = fetchedFlow
            // fetchedFlow starts at false and stays the writable side; fetched wraps that same
            // flow in ReadOnlyStateFlow so other code can only observe it.
            remoteConfigManager.fetched = ReadOnlyStateFlow(fetchedFlow)
            logger.tag("RemoteConfigManager")
            logger.log("fetchRemoteConfig: start fetching")
            val firebaseRemoteConfig = (FirebaseApp.instance().get(RemoteConfigComponent::class.java) as RemoteConfigComponent).get("firebase")
            val settingsInit = SwitchedFunction(10)
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            settingsBuilder.fetchTimeout = 60L
            settingsBuilder.minimumFetchInterval = RemoteConfigDefaults.defaultFetchInterval
            // settingsInit receives the builder after the timeout and interval are set, so
            // anything it changes overrides those two values before the settings are built.
            settingsInit.invoke(settingsBuilder)
            val settings = FirebaseRemoteConfigSettings(settingsBuilder)
            // The settings are applied asynchronously, and fetchAndActivate starts at once without
            // waiting for that task to finish.
            firebaseRemoteConfig.setConfigSettingsAsync(settings)
            firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(FetchCompleteListener(10, remoteConfigManager, firebaseRemoteConfig))
                .addOnFailureListener(TaskListener(remoteConfigManager, 17))
            remoteConfig = remoteConfigManager

            val update = UpdateManager(this)
            val availabilityFlow = update.availability as ReadOnlyStateFlow

            // A new check starts only from NONE, FAILED or CANCELED; in any other state, such as
            // CHECKING, no second request is made.
            if (availabilityFlow.flow.value == UpdateAvailability.NONE || availabilityFlow.flow.value == UpdateAvailability.FAILED || availabilityFlow.flow.value == UpdateAvailability.CANCELED) {
                val availabilityState = update.availabilityState as AdStateFlow
                // The state is marked CHECKING before the request is made, so a repeat call sees a
                // state outside the three above and skips the check.
                availabilityState.updateState(null, UpdateAvailability.CHECKING)
                val coordinator = update.updateManager as AppUpdateCoordinator
                val packageName = coordinator.context.packageName
                val updateLogger = PlayCoreEngine.logger
                val engine = coordinator.engine
                val service = engine.service
                val infoTask: Task<Any?>
                // With no service bound, the task fails at once with an InstallException carrying
                // -9. The failure is also logged at error level, which is 6, if PlayCore logging
                // allows that level.
                if (service == null) {
                    val args = arrayOf<Any?>(-9)
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", UpdateLogger.format(updateLogger.tag, "onError(%d)", args))
                    }
                    infoTask = Tasks.forException(InstallException(-9))
                } else {
                    updateLogger.info("requestUpdateInfo(%s)", packageName)
                    // Both request objects share this TaskCompletionSource, so whatever completes
                    // it on the service handler also resolves infoTask.
                    val source = TaskCompletionSource<Any?>()
                    val infoRequest = UpdateInfoRequest(engine, source, packageName, source)
                    val serviceRequest = UpdateInfoRequest(service, source, source, infoRequest)
                    service.handler().post(serviceRequest)
                    infoTask = source.task
                }
                val actionHandler = HomeActionHandler(update, false)
                // Success goes to HomeActionHandler through LocationSuccessListener, while
                // cancellation and failure both go to UpdateCallbackListener with the same
                // UpdateManager.
                infoTask.addOnSuccessListener(LocationSuccessListener(1, actionHandler))
                    .addOnCanceledListener(UpdateCallbackListener(update))
                    .addOnFailureListener(UpdateCallbackListener(update))
            }

        }

        val sessionJob = I_2(0)
        // Session work is started on the default dispatcher and analytics work on the main
        // dispatcher.
        val scope = CoroutineLauncher.scope(Dispatchers.Default)
        sessionJob.b = CoroutineLauncher.launch(scope, null, null, StartSessionJob(this, sessionJob, null), 3)

        val scope2 = CoroutineLauncher.scope(Dispatchers.Main)
        CoroutineLauncher.launch(scope2, null, null, StartAnalyticsJob(this, null), 3)

        // Enable crash reporting collection
        val crashlytics = FirebaseApp.instance().get(CrashlyticsComponent::class.java) as CrashlyticsComponent?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        // Reaching this line needs a registered Crashlytics component; otherwise the lookup above
        // throws NullPointerException and the rest of setupApp is skipped, including the consent
        // setup and the token request.
        val controller = crashlytics.controller
        val collectionEnabled = true
        val collectionState = controller.dataCollection
        // Under the collection state's lock, the default is replaced with an explicit override,
        // and the choice is saved to preferences under firebase_crashlytics_collection_enabled.
        synchronized(collectionState) {
            collectionState.usingDefault = false
            collectionState.overrideEnabled = collectionEnabled
            val editor = (collectionState.preferences as SharedPreferences).edit()
            editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            editor.apply()
            synchronized(collectionState.taskLock) {
                // The inner lock keeps taskSource and taskResolved in step. When collection is
                // enabled, the pending task is completed only once. When it is disabled after
                // being resolved, a new unresolved source replaces it.
                if (collectionState.isCollectionEnabled()) {
                    if (!collectionState.taskResolved) {
                        (collectionState.taskSource as TaskCompletionSource<Any?>).trySetResult(null)
                        collectionState.taskResolved = true
                    }
                } else if (collectionState.taskResolved) {
                    collectionState.taskSource = TaskCompletionSource<Any?>()
                    collectionState.taskResolved = false
                }
            }
        }

        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalyticsHolder.getAnalytics()
        firebaseAnalytics.a.zza(collectionEnabled)
        val consentBuilder = ConsentBuilder(13, false)
        consentBuilder.setAdStorage()
        consentBuilder.setAnalyticsStorage()
        consentBuilder.setAdUserData()
        consentBuilder.setAdPersonalization()
        val map = consentBuilder.build()
        val bundle = Bundle()

        // Each of the four consent types is looked up in the built map. GRANTED and DENIED become
        // the strings granted and denied, while a missing or other value leaves that key out of
        // the bundle.
        val consentStatus: ConsentValue? = map[ConsentType.AD_STORAGE]
        if (consentStatus != null) {
        when (consentStatus) {
            ConsentValue.GRANTED -> bundle.putString("ad_storage", "granted")
            ConsentValue.DENIED -> bundle.putString("ad_storage", "denied")
            else -> {}
        } }

        val consentStatus2: ConsentValue? = map[ConsentType.ANALYTICS_STORAGE]
        if (consentStatus2 != null) {
            when (consentStatus2) {
                ConsentValue.GRANTED -> bundle.putString("analytics_storage", "granted")
                ConsentValue.DENIED -> bundle.putString("analytics_storage", "denied")
                else -> {}
            } }

        val consentStatus3: ConsentValue? = map[ConsentType.AD_USER_DATA]
        if (consentStatus3 != null) {
            when (consentStatus3) {
                ConsentValue.GRANTED -> bundle.putString("ad_user_data", "granted")
                ConsentValue.DENIED -> bundle.putString("ad_user_data", "denied")
                else -> {}
            } }

        val consentStatus4: ConsentValue? = map[ConsentType.AD_PERSONALIZATION]
        if (consentStatus4 != null) {
            when (consentStatus4) {
                ConsentValue.GRANTED -> bundle.putString("ad_personalization", "granted")
                ConsentValue.DENIED -> bundle.putString("ad_personalization", "denied")
                else -> {}
            } }
        // The bundle is passed on only after all four keys are decided, and it can be empty if
        // none of them had a value.
        firebaseAnalytics.a.zzc(bundle)

        // getInstance is called while the FirebaseMessaging class lock is held.
        val firebaseMessaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(FirebaseApp.instance())
        }
        // The token request is queued through execute and completes tokenSource.
        // TaskListener(this, 10) then gets the result on any completion, whether it succeeded or
        // failed.
        val tokenSource = TaskCompletionSource<String?>()
        val tokenRequest = TokenRequest(21, firebaseMessaging, tokenSource)
        firebaseMessaging.f.execute(tokenRequest)
        tokenSource.task.addOnCompleteListener(TaskListener(this, 10))

    }

    /**
     * This delegates to componentHolder, which is the same lookup that initAll casts to reach the
     * AppInstance provider.
     */
    override fun resolve(): Any {
        return componentHolder.resolve()
    }

    override fun onCreate() {
        // initAll must run first, because it is the path that assigns appOpenManager, which the
        // last line of this method uses.
        initAll()
        // Each folder is created only if it is absent, so existing images and videos survive a
        // restart.
        val imagesDir = File(this.filesDir, "images")
        if (!imagesDir.exists()) {
            imagesDir.mkdirs()
        }
        val videosDir = File(this.filesDir, "videos")
        if (!videosDir.exists()) {
            videosDir.mkdirs()
        }

        appOpenManager.resumeJob = FontRequestConfig(9)
    }


}
