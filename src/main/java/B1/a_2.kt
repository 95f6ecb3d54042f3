package B1

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.CustomAccessibilityAction

/** AccessibilityAction(label, action) under its obfuscated name; action answers whether it was handled. */
fun a_2(label: String, action: () -> Any): AccessibilityAction<() -> Boolean> = AccessibilityAction(label) { action() as Boolean }

/** CustomAccessibilityAction(label, action) under its obfuscated name. */
fun d_2(label: String, action: () -> Any): CustomAccessibilityAction = CustomAccessibilityAction(label) { action() as Boolean }
