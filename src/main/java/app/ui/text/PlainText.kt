package app.ui.text

import ui.StatusMessage

/** A status message whose text is given as it is. */
class PlainText(val text: String) : StatusMessage()
