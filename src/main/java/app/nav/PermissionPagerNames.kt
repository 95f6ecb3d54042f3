package app.nav

/** IntSyncCoroutine under the name StateCollectorJob builds it by. */
typealias PageCollector = IntSyncCoroutine

/** The scroll to the camera page after a location grant (result or settings return): RefreshSuspendJob, which nothing else starts. */
typealias LocationPermissionTask = RefreshSuspendJob
typealias LocationSettingsTask = RefreshSuspendJob
