package app.permission2

/** A missing permission, as the permission manager lists it. */
typealias ResultEvent = app.permission.PermissionType
