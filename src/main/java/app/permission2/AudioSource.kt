package app.permission2

/** A permission the screens ask for, under the names the permission manager and its callbacks use. */
typealias AudioSource = app.permission.PermissionType
typealias PermissionType = app.permission.PermissionType
