/*
 * Renders two full-width action buttons, share and download, stacked in a centered column with no
 * spacing between them, followed by one more call that takes fixed encoded strings. Each button is
 * a Text whose modifier chain sets its look and attaches a NavigationActions object as the click
 * handler. That object is remembered per navController, so it is rebuilt only when the controller
 * changes. The two actions differ only in the integer passed: 4 for share and 5 for download.
 */
package app.photoedit

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.modifiers.clickableArea
import app.theme.PrimaryColor
import app.theme.appTextStyle
import app.ui.callback.NavigationActions
import com.facebook.appevents.h_2
import com.facebook.appevents.n_2
import com.pridatra.gpscamera.R

@Composable
fun ButtonsContent(navController: NavController) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Filled style: white text on a PrimaryColor rectangle, with 30.dp above it to set it
        // apart from what sits higher. The 14.dp vertical padding comes after clickableArea, so it
        // insets the text inside the tappable area and the whole padded box responds to taps.
        Text(
            stringResource(id = R.string.share),
            modifier = n_2.K(
                Modifier.padding(top = 30.dp).padding(horizontal = 16.dp).fillMaxWidth(),
                8.dp
            ).background(PrimaryColor, RectangleShape).clickableArea(
                remember(navController) { NavigationActions(navController, 4) }
            ).padding(vertical = 14.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = appTextStyle(600, 16)
        )
        // Outlined style: PrimaryColor text inside a 1.dp grey rounded border. Its own outer 14.dp
        // vertical padding makes the gap to the share button, since the column spacing is 0.dp.
        Text(
            stringResource(id = R.string.download),
            modifier = n_2.K(
                Modifier.padding(horizontal = 16.dp, vertical = 14.dp).fillMaxWidth(),
                8.dp
            ).border(1.dp, color = Color(0xFF79747E), shape = RoundedCornerShape(8.dp)).clickableArea(
                remember(navController) { NavigationActions(navController, 5) }
            ).padding(vertical = 14.dp),
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style = appTextStyle(600, 16)
        )
        h_2.a(null, "Y2EtYXBwLXB1Yi04NzM2MDI2MTExMjk4Mjk5LzY3ODM5OTY4OTA=", "YmFubmVyX2luYXBw", null, false, false)
    }
}
