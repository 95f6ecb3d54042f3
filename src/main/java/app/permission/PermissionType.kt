package app.permission

typealias PermissionType = app.nav.PermissionType
