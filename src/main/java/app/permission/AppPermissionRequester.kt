package app.permission

/** Home's and the camera's permission requester: the permission manager. */
typealias PermissionRequester = app.permission2.PermissionManager
