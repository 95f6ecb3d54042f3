package app.permission

import com.google.accompanist.permissions.shouldShowRationale

/**
 * caseIndex picks the query: 0 is the all-settled check, 1 lists permissions not yet granted, and
 * any other value is an any-match over statuses.
 */
internal class PermissionListQuery(private val owner: PermissionRequester, private val caseIndex: Int) :
    Function0<Any?> {
    override fun invoke(): Any? =
        when (caseIndex) {
            // true when every permission is granted or none is left in the denied list
            0 ->
                owner.permissions.all { it.getStatus() == PermissionGranted } ||
                    (owner.deniedPermissions.value as List<*>).isEmpty()

            1 -> owner.permissions.filter { it.getStatus() != PermissionGranted }
            else -> owner.permissions.any { it.getStatus().shouldShowRationale }
        }
}
