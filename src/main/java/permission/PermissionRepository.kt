package permission

typealias PermissionRepository = androidx.compose.foundation.pager.PagerState
