/*
 * Lists every widget the catalogue offers, pairing each widget class with the group it is filed
 * under. getWidgetClass exposes the class through WidgetInfo, and getAll returns all entries in
 * declaration order. The Xiaomi 2x1 music class also appears in MiuiWidgetEnum, so that class is
 * found in both enums.
 */
package com.example.raccoon.dialogwidget.app.config;

import com.jalnezo.widget.gif.GifWidget;
import com.jalnezo.widget.interesting.AirConditionWidget;
import com.jalnezo.widget.interesting.CardConstellationWidget;
import com.jalnezo.widget.interesting.Constellation2x2Widget;
import com.jalnezo.widget.interesting.FanWidget;
import com.jalnezo.widget.music.CardMusicWidget;
import com.jalnezo.widget.music.MusicWidget;
import com.jalnezo.widget.target.TargetWidget;

import java.util.Arrays;
import java.util.List;

import unnamed.WidgetInfo;

/** The widget catalogue: one entry per widget class, with its group. */
public enum WidgetTypeEnumPlus implements WidgetInfo {
    /**
     * There are fourteen entries: four INTERESTING, one PICTURE, two SYSTEM, one TOOL and six
     * MUSIC; none uses MIUI, NULL or TEST.
     */
    AIR_CONDITION(AirConditionWidget.class, WidgetGroupEnum.INTERESTING),
    GIF(GifWidget.class, WidgetGroupEnum.PICTURE),
    SYSTEM_PANEL_2(com.jalnezo.widget.system.panel.SystemPanel2Widget.class, WidgetGroupEnum.SYSTEM),
    DYNAMIC_ISLAND(com.jalnezo.widget.system.panel.DynamicIslandWidget.class, WidgetGroupEnum.SYSTEM),
    CONSTELLATION_2X2(Constellation2x2Widget.class, WidgetGroupEnum.INTERESTING),
    CONSTELLATION_CARD(CardConstellationWidget.class, WidgetGroupEnum.INTERESTING),
    FAN(FanWidget.class, WidgetGroupEnum.INTERESTING),
    TARGET(TargetWidget.class, WidgetGroupEnum.TOOL),
    MUSIC(MusicWidget.class, WidgetGroupEnum.MUSIC),
    CARD_MUSIC(CardMusicWidget.class, WidgetGroupEnum.MUSIC),
    XIAOMI_MUSIC_2X1(com.jalnezo.widget.music.XiaomiMusic2x1Widget.class, WidgetGroupEnum.MUSIC),
    MUSIC_STYLE_5(com.jalnezo.widget.music.MusicStyle5Widget.class, WidgetGroupEnum.MUSIC),
    STANDARD_MUSIC(com.jalnezo.widget.music.StandardMusicWidget.class, WidgetGroupEnum.MUSIC),
    SQUARE_MUSIC(com.jalnezo.widget.music.SquareMusicWidget.class, WidgetGroupEnum.MUSIC);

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

    /**
     * Arrays.asList over a fresh values() array gives a fixed-size list, so add or remove throws,
     * and changes never reach the enum.
     */
    public static List<WidgetTypeEnumPlus> getAll() {
        return Arrays.asList(values());
    }
}
