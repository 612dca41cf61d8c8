package app.ui.text

import h5.t

/** A status message whose text is given as it is. */
class PlainText(val text: String) : t()
