package app.permission2

/** A permission the screens request, under the name the permission manager and its callbacks use. */
typealias AudioSource = app.nav.PermissionType
