package unnamed;

/**
 * Screen size helpers, under the name the preview views use.
 */
public class ScreenUtils extends DisplayUtils {
}
