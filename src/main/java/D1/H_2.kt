package D1

typealias H_2 = androidx.compose.ui.text.TextLayoutResult
