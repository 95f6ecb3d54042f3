package snapshots

/** The permission manager's snapshot list of missing permissions. */
typealias ObservableList = androidx.compose.runtime.snapshots.SnapshotStateList<app.permission.PermissionType>
