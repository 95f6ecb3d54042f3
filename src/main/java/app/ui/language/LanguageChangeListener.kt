/*
 * Callback for a chosen language code. It first passes an ActionFunction to n_2.U. An empty code
 * only shows a toast asking the user to select. Any other code is stored under
 * key_current_language, and the language settings destination is popped.
 */
package app.ui.language

import W2.M_2
import android.widget.Toast
import app.nav.ActionFunction
import com.facebook.appevents.h_2
import com.facebook.appevents.n_2
import com.pridatra.gpscamera.App
import com.pridatra.gpscamera.R
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.ext.safeBackPress
import helper.ClickableHelper
import viewmodel.LanguageViewModel

class LanguageChangeListener(
    val activity: MainActivity?,
    val viewModel: LanguageViewModel,
    val navController: M_2
): (String) -> Unit {
    override fun invoke(newCode: String) {
        n_2.U(ActionFunction("LanguageSettingScreen_change", 10))
        // An empty code is never saved, and when activity is null no toast appears either.
        if (newCode.isEmpty()) {
            activity?.apply {
                Toast.makeText(this, getString(R.string.language_select_tips), Toast.LENGTH_SHORT).show()
            }
        } else {
            // apply() queues the write without waiting, so the back navigation below does not
            // block on disk.
            viewModel.preferenceStore().prefs.edit()?.putString("key_current_language", newCode)?.apply()
            App.instance
            h_2.V(ClickableHelper.current())
            // 关闭语言设置页面
            navController.safeBackPress(Dest.LanguageSetting)
        }
    }
}
