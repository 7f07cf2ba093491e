package unnamed;

/** What a tap on the widget opens: an app package name or a uri (config "launch"). */
public class ClickActionOption extends InputOption {
    /**
     * Starts with an empty value until the user enters one.
     */
    public ClickActionOption(String title) {
        super(DesignConstants.KEY_LAUNCH, 0, title, "");
    }
}
