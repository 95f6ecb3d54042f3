package app.aderror

/** Why a full-screen ad could not be shown: the SDK's error code and message. */
data class ShowErrorInfo(val code: Int, val message: String)
