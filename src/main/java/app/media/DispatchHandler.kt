/*
 * Routes Handler messages to one of four behaviours, chosen once by kind at construction. Kind 0
 * applies provisioning and key replies to a DrmSession. Kind 1 matches a session id against an
 * Observers list and may renew a license. Kind 2 performs queued input-buffer work on a
 * CodecWrapper's codec. Any other kind delivers a result Bundle to a client object. Messages run
 * on the looper passed in, or, with the one-argument constructor, on the constructing thread's
 * looper. For kind 2, failures go back to the producer through pendingRuntimeException instead of
 * being thrown, and used PendingBuffer objects return to a shared pool.
 */
package app.media

import app.codec.CodecWrapper
import app.codec.PendingBuffer
import app.collect.ImmutableList
import app.crashshield.SafeCall

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Pair

import com.facebook.login.m_2

class DispatchHandler : Handler {
    /**
     * Receives every message; its expected runtime type depends on kind, and a mismatch fails with
     * ClassCastException when the first message is handled.
     */
    public val target: Any
    public val kind: Int

    public constructor(sessionObj: Any, looper: Looper, type: Int) : super(looper) {
        this.kind = type
        this.target = sessionObj
    }

    /**
     * Handler() with no looper binds to the calling thread's looper, so this constructor must run
     * on a thread that has one; kind 3 selects the last branch of handleMessage.
     */
    public constructor(loginClient: m_2) : super() {
        this.target = loginClient
        kind = 3
    }

    override public fun handleMessage(msg: Message) {
        // Assigned only for codec messages 0 and 1, so the buffer can be recycled after the when;
        // it stays null for every other message.
        var it: PendingBuffer? = null
        when (kind) {
            0 -> {
                // For kind 0, msg.obj is a Pair of the request object that produced the reply and
                // the reply itself, which is either the response bytes or the Exception the
                // request failed with.
                val objPair: Pair<out Any?, out Any?> = (msg.obj as Pair<Any, Any>)
                val receivedSessionId = objPair.first
                val response = objPair.second
                when (msg.what) {
                    0 -> {
                        val drmSession: DrmSession = (target as DrmSession)
                        // Reference equality with the outstanding request drops replies to
                        // superseded requests; provisioning replies are also accepted in state 2
                        // even when the session is not open.
                        if (receivedSessionId === drmSession.currentProvisionRequest && (drmSession.state == 2 || drmSession.isOpen())) {
                            // Cleared before use so that a duplicate delivery of the same reply no
                            // longer matches.
                            drmSession.currentProvisionRequest = null
                            val provisioningManager = drmSession.provisioningManager
                            if (response is Exception) {
                                // A failed request passes false here, whereas a failure inside
                                // provideProvisionResponse below passes true.
                                provisioningManager.onProvisionError(response as Exception, false)
                            } else {
                                try {
                                    drmSession.mediaDrm.provideProvisionResponse(response as ByteArray?)
                                } catch (e: Exception) {
                                    provisioningManager.onProvisionError(e, true)
                                    // Returning here leaves pendingSessions untouched, so waiting
                                    // sessions are not reopened after a failed provisioning.
                                    return
                                }
                                provisioningManager.provisioningSession = null
                                val sessions = provisioningManager.pendingSessions as HashSet<*>
                                // Iterate over a snapshot, the pending set is emptied first
                                val it2 = ImmutableList.copyOf(sessions).listIterator(0)
                                // Sessions added to the set while the loop runs stay there for a
                                // later pass, because only the snapshot is iterated.
                                sessions.clear()
                                while (it2.hasNext()) {
                                    val session: DrmSession = (it2.next() as DrmSession)
                                    // Each session that reopens starts a license request with
                                    // true; a session that fails to open is simply dropped from
                                    // the pending set.
                                    if (session.openInternal()) {
                                        session.doLicense(true)
                                    }
                                }
                            }
                        }
                    }
                    1 -> {
                        val drmSession: DrmSession = (target as DrmSession)
                        // Key replies are accepted only while the session is open and the reply
                        // belongs to its current key request.
                        if (receivedSessionId === drmSession.currentKeyRequest && drmSession.isOpen()) {
                            drmSession.currentKeyRequest = null
                            if (response is Exception) {
                                drmSession.onKeysError(response as Exception, false)
                            } else {
                                try {
                                    val r: ByteArray? = (response as ByteArray?)
                                    // Mode 3 restores an offline license: the reply is applied to
                                    // the stored offlineLicenseKeySetId, state is left unchanged
                                    // and listeners get keysRestored.
                                    if (drmSession.mode == 3) {
                                        drmSession.mediaDrm.provideKeyResponse(drmSession.offlineLicenseKeySetId, r) // result is byteArray but we ignore it
                                        val eventDispatcher = drmSession.eventDispatcher
                                        // The listener set is read under the dispatcher's lock,
                                        // but it is iterated after the lock is released, so
                                        // callbacks run without holding it.
                                        synchronized(eventDispatcher.lock) {
                                            eventDispatcher.elementSet
                                        }.forEach { it2 -> (it2 as DrmEventDispatcher).keysRestored() };
                                    } else {
                                        val realResponse = drmSession.mediaDrm.provideKeyResponse(drmSession.sessionId, r)
                                        val i = drmSession.mode
                                        // The returned key set id is kept for mode 2, or for mode
                                        // 0 when an offline id already exists; a null or empty
                                        // array never overwrites it. For example, mode 0 with
                                        // offlineLicenseKeySetId null keeps it null even when
                                        // bytes come back.
                                        if ((i == 2 || (i == 0 && drmSession.offlineLicenseKeySetId != null)) && realResponse != null && realResponse.size != 0) {
                                            drmSession.offlineLicenseKeySetId = realResponse
                                        }
                                        // State 4 is set before keysLoaded listeners run; the kind
                                        // 1 branch renews licenses only in this state.
                                        drmSession.state = 4
                                        val eventDispatcher = drmSession.eventDispatcher
                                        synchronized(eventDispatcher.lock) {
                                            eventDispatcher.elementSet
                                        }.forEach { it2 -> (it2 as DrmEventDispatcher).keysLoaded() };
                                    }
                                } catch (e2: Exception) {
                                    // Any failure while applying the reply, including a listener
                                    // throwing inside forEach, is reported with true.
                                    drmSession.onKeysError(e2, true)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                // For kind 1, msg.obj is a session id; a null id makes the message a no-op.
                val response: ByteArray? = (msg.obj as ByteArray?)
                if (response != null) {
                    val observers = (this.target as Observers)
                    // Sessions are scanned in list order and refreshState runs on each one
                    // examined, including those before the match. The scan stops at the first
                    // session whose id bytes equal the message's, whatever msg.what is.
                    // Arrays.equals compares contents, so a copied id still matches.
                    for (session in observers.sessions) {
                        val drm: DrmSession = (session as DrmSession)
                        drm.refreshState()
                        if (java.util.Arrays.equals(drm.sessionId, response)) {
                            when (msg.what) {
                                2 -> {
                                    // Only what 2 acts: a mode 0 session in state 4 renews its
                                    // license with doLicense(false), and every other combination
                                    // is ignored.
                                    if (drm.mode == 0 && drm.state == 4) {
                                        drm.doLicense(false)
                                    }
                                }
                            }
                            return
                        }
                    }
                }
            }
            2 -> {
                val cw: CodecWrapper = (target as CodecWrapper)
                when (msg.what) {
                    0 -> {
                        it = (msg.obj as PendingBuffer)
                        try {
                            cw.codec.queueInputBuffer(it.index, it.offset, it.size, it.presentationTimeUs, it.flags)
                        } catch (e: RuntimeException) {
                            // Stores e only if no exception is pending. The loop ends once
                            // compareAndSet succeeds or a value is already present, so the first
                            // recorded exception wins.
                            while (!cw.pendingRuntimeException.compareAndSet(null, e) && cw.pendingRuntimeException.get() == null) {
                            }
                        }
                    }
                    1 -> {
                        it = (msg.obj as PendingBuffer)
                        try {
                            // Secure queueing is serialized across all wrappers by the static
                            // QUEUE_SECURE_LOCK.
                            synchronized(CodecWrapper.QUEUE_SECURE_LOCK) {
                                cw.codec.queueSecureInputBuffer(it.index, it.offset, it.cryptoInfo, it.presentationTimeUs, it.flags)
                            }
                        } catch (e: RuntimeException) {
                            while (!cw.pendingRuntimeException.compareAndSet(null, e) && cw.pendingRuntimeException.get() == null) {
                            }
                        }
                    }
                    2 -> {
                        // The looper runs messages in order, so this open happens only after every
                        // buffer posted earlier has been queued; a thread blocked on the condition
                        // variable can use it as a barrier.
                        cw.conditionVariable.open()
                    }
                    else -> {
                        // Unknown codes are recorded as an IllegalStateException whose message is
                        // the code, e.g. what 5 gives the message "5".
                        val expected = IllegalStateException(msg.what.toString())
                        while (!cw.pendingRuntimeException.compareAndSet(null, expected) && cw.pendingRuntimeException.get() == null) {
                        }
                    }
                }
                // Each PendingBuffer goes back to the shared pool once, after the codec call
                // returned or failed; the pool is guarded by synchronizing on itself.
                if (it != null) {
                    synchronized(CodecWrapper.MESSAGE_PARAMS_POOL) {
                        CodecWrapper.MESSAGE_PARAMS_POOL.add(it);
                    }
                }
            }
            else -> {
                // Handling is skipped while SafeCall flags this handler, and any Throwable goes to
                // SafeCall.handleThrowable instead of escaping handleMessage.
                if (!SafeCall.isObjectCrashing(this)) {
                    try {
                        if (!SafeCall.isObjectCrashing(this)) {
                            try {
                                val client: m_2 = (target as m_2)
                                // Messages whose what differs from the client's g are ignored.
                                if (msg.what == client.g) {
                                    val data = msg.data
                                    // A Bundle carrying the error-type key is delivered as null,
                                    // so the client receives no data on error.
                                    if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                                        client.a(null)
                                    } else {
                                        client.a(data)
                                    }
                                    try {
                                        // unbindService throws IllegalArgumentException when the
                                        // connection is not bound; that exception is swallowed so
                                        // a repeated reply does not fail.
                                        client.a.unbindService(client)
                                    } catch (e: IllegalArgumentException) {
                                    }
                                }
                            } catch (e: Throwable) {
                                SafeCall.handleThrowable(this, e)
                            }
                        }
                    } catch (e: Throwable) {
                        SafeCall.handleThrowable(this, e)
                    }
                }
            }
        }
    }
}
