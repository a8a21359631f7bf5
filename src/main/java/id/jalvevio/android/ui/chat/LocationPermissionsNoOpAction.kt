package id.jalvevio.android.ui.chat

/** Action for the location permissions dialog that does nothing. */
internal object LocationPermissionsNoOpAction : () -> Unit {
    /**
     * Holds no state, so a single shared instance serves every dialog.
     */
    override fun invoke() { }
}
