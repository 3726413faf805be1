package app.actions;

/**
 * Gives the plan adapter and the application a handle to this screen.
 */
public final class ScreenRef {
	public final TrailerFragment screen;

	public ScreenRef(TrailerFragment screen) {
		this.screen = screen;
	}
}
