/*
 * Defers native crash-session work. The constructor registers a SessionCallback with the
 * LoadPackagesEffect. The three query methods forward to whatever bridge sessionRef holds.
 * openSession opens nothing itself: it only logs and registers a LoadTextCallback with the same
 * effect. sessionRef starts as null, so until something stores a bridge in it, every query reports
 * no session.
 */
package app.crashlytics;

import app.ads.SessionCallback;

import android.util.Log;

import callbacks.LoadTextCallback;

import java.util.concurrent.atomic.AtomicReference;

import effects.LoadPackagesEffect;

import ui2.SessionRequest;

import util.AudioStateUtil;

public final class CrashlyticsNativeBridge {
    public final LoadPackagesEffect delegate;
    /**
     * Each query reads this once into a local, so its null check and its forwarded call use the
     * same object even if another thread replaces the value in between.
     */
    public final AtomicReference sessionRef = new AtomicReference<>(null);
    public static final Session NO_SESSION = new Session();

    public CrashlyticsNativeBridge(LoadPackagesEffect loadPackagesEffect) {
        this.delegate = loadPackagesEffect;
        loadPackagesEffect.register(new SessionCallback(this, 22));
    }

    // Falls back to the empty session until the native component has been delivered.
    public final Session getSession(String sessionId) {
        CrashlyticsNativeBridge bridge = (CrashlyticsNativeBridge) this.sessionRef.get();
        return bridge == null ? NO_SESSION : bridge.getSession(sessionId);
    }

    public final boolean hasCurrentSession() {
        CrashlyticsNativeBridge bridge = (CrashlyticsNativeBridge) this.sessionRef.get();
        // Returns false, without throwing, while no bridge is stored.
        return bridge != null && bridge.hasCurrentSession();
    }

    public final boolean hasSession(String sessionId) {
        CrashlyticsNativeBridge bridge = (CrashlyticsNativeBridge) this.sessionRef.get();
        return bridge != null && bridge.hasSession(sessionId);
    }

    public final void openSession(String sessionId, long time, SessionRequest sessionRequest) {
        String format = AudioStateUtil.format("Deferring native open session: ", sessionId);
        // Level 2 is Log.VERBOSE, so the deferral message is written only when verbose logging is
        // enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", format, null);
        }
        LoadTextCallback callback = new LoadTextCallback(sessionId, time, sessionRequest);
        this.delegate.register(callback);
    }
}
