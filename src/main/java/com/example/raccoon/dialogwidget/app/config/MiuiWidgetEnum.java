package com.example.raccoon.dialogwidget.app.config;

import java.util.Arrays;
import java.util.List;

import unnamed.WidgetInfo;

/** Widgets shown in the MIUI group (on MIUI only), first on the discover page. */
public enum MiuiWidgetEnum implements WidgetInfo {
    /**
     * The same widget class is listed in WidgetTypeEnumPlus as well.
     */
    XIAOMI_MUSIC_2X1(com.jalnezo.widget.music.XiaomiMusic2x1Widget.class);

    public final Class<?> widgetClass;

    MiuiWidgetEnum(Class<?> widgetClass) {
        this.widgetClass = widgetClass;
    }

    @Override
    public Class<?> getWidgetClass() {
        return widgetClass;
    }

    /**
     * Declaration order. Arrays.asList gives a fixed-size list, so adding or removing throws.
     */
    public static List<MiuiWidgetEnum> getAll() {
        return Arrays.asList(values());
    }
}
