package unnamed;

/** Values and config keys of the design options that no widget reader names yet. */
public class DesignConstants {
    /** The font style value for the system font. */
    public static final String DEFAULT_VALUE = "default";
    /**
     * Keys of stored widget config values; DesignOption.putConfig writes each value as a string.
     */
    public static final String KEY_BG_IMAGE = "bg_image", KEY_FONT_STYLE = "font_style",
            KEY_TEXT_SIZE = "text_size", KEY_TEXT_BOLD = "text_bold", KEY_TEXT_CONTENT = "text_content",
            KEY_HEAD = "head", KEY_HEAD_SIZE = "head_size", KEY_VERTICAL_GRAVITY = "vertical_gravity",
            KEY_CONSTELLATION = "constellation_name", KEY_LAUNCH = "launch", KEY_COLOR_TAG = "color_tag",
            KEY_TIME_FORMAT = "text_clock_format", KEY_GIF = "gif", KEY_AC_MODE = "ac_mode";
}
