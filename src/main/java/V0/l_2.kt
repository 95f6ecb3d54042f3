package V0

import androidx.compose.ui.Modifier

/** The empty Modifier. */
object l_2 {
    val b: Modifier = Modifier
}
