package pager

/** The onboarding pager's state and its page scope, under the names the pager page uses. */
typealias PermissionRepository = androidx.compose.foundation.pager.PagerState
typealias PermissionState = androidx.compose.foundation.pager.PagerScope
