package app.ui.resources

import android.content.res.Resources
import app.ui.text.PlainText
import ui.SnackBarConfig

/** The snackbar config that shows [message]: its text, with no icon. */
fun resolveText(message: PlainText, resources: Resources): SnackBarConfig = SnackBarConfig(message.text, null)
