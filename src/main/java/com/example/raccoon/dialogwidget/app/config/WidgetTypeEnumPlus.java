package com.example.raccoon.dialogwidget.app.config;

import com.jalnezo.widget.interesting.FanWidget;
import com.jalnezo.widget.music.CardMusicWidget;
import com.jalnezo.widget.music.MusicWidget;

import java.util.Arrays;
import java.util.List;

import unnamed.WidgetInfo;

/** The widget catalogue: one entry per widget class, with its group. */
public enum WidgetTypeEnumPlus implements WidgetInfo {
    FAN(FanWidget.class, WidgetGroupEnum.INTERESTING),
    MUSIC(MusicWidget.class, WidgetGroupEnum.MUSIC),
    CARD_MUSIC(CardMusicWidget.class, WidgetGroupEnum.MUSIC);

    public final Class<?> widgetClass;
    public final WidgetGroupEnum group;

    WidgetTypeEnumPlus(Class<?> widgetClass, WidgetGroupEnum group) {
        this.widgetClass = widgetClass;
        this.group = group;
    }

    @Override
    public Class<?> getWidgetClass() {
        return widgetClass;
    }

    public static List<WidgetTypeEnumPlus> getAll() {
        return Arrays.asList(values());
    }
}
