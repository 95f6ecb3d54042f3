package app.permission

/** A permission the screens ask for while it is missing: location, camera, microphone (Voice, for video). */
enum class PermissionType { Location, Camera, Voice }
