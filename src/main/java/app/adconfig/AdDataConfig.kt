package app.adconfig

import android.content.SharedPreferences
import com.google.firebase.messaging.t_2

data class AdDataConfig(
    val id: String,
    val name: String
) {
    /**
     * Keyed by name, not id. A name with no stored flag counts as enabled.
     */
    fun isEnabled(): Boolean {
        return (t_2.h.c as SharedPreferences).getBoolean(name, true)
    }
}
