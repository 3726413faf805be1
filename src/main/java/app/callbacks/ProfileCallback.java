package app.callbacks;

/**
 * The profile owner handed to TextEntryDialog as its callback; the dialog's listeners read
 * delegate back as the ProfileFragment.
 */
public final class ProfileCallback {
    public final Object delegate;
    public final int kind;

    public ProfileCallback(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
