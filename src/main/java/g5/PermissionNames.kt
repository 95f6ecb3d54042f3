/*
 * Opts the whole file into accompanist's experimental permissions API, which the aliased types
 * require, and gives those types and the Granted status short names.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package g5

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

/** accompanist-permissions' states under their obfuscated names: b_2 a group of permissions, e_2 one permission. */
typealias b_2 = MultiplePermissionsState
typealias e_2 = PermissionState

/** PermissionStatus' values under their obfuscated names: a is Granted. */
object g_2 {
    @JvmField
    val a: PermissionStatus = PermissionStatus.Granted
}
