package app.ui.handlers;

import app.tasks.HostController;

/** The activity as the fully-drawn callback receives it. */
public abstract class HostActivity extends HostController {
}
