package com.example.raccoon.dialogwidget.app.config;

import java.util.Arrays;
import java.util.List;

import unnamed.WidgetInfo;

/** Widgets shown in the MIUI group (on MIUI only); each widget issue adds its own. */
public enum MiuiWidgetEnum implements WidgetInfo {
    ;

    public final Class<?> widgetClass;

    MiuiWidgetEnum(Class<?> widgetClass) {
        this.widgetClass = widgetClass;
    }

    @Override
    public Class<?> getWidgetClass() {
        return widgetClass;
    }

    public static List<MiuiWidgetEnum> getAll() {
        return Arrays.asList(values());
    }
}
