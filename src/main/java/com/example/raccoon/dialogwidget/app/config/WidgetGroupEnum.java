package com.example.raccoon.dialogwidget.app.config;

/** The catalogue's groups; NULL and TEST are never shown. */
public enum WidgetGroupEnum {
    /**
     * MIUI's -1 means all of its widgets.
     */
    MIUI("MIUI", -1),
    INTERESTING("趣味", 4),
    MUSIC("音乐", 4),
    SYSTEM("系统", 4),
    TOOL("工具", 4),
    PICTURE("图片", 4),
    /**
     * NULL and TEST have size 0.
     */
    NULL("", 0),
    TEST("测试", 0);

    public final String title;
    private final int discoverSize;

    WidgetGroupEnum(String title, int discoverSize) {
        this.title = title;
        this.discoverSize = discoverSize;
    }

    /** How many widgets the discover page shows of this group; -1 = all. */
    public int getDiscoverSize() {
        return discoverSize;
    }
}
