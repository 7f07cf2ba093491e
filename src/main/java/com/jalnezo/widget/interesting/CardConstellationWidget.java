/*
 * Renders a home-screen horoscope card for one configured sign and keeps that sign's daily result
 * cached in the widget's storage. buildCardView reads the cached JSON under "data" and picks one
 * of three states: logged in with data, logged in without data, or logged out. It fills the
 * fortune fields and then applies one colour and a set of sizes to every label. fetchConstellation
 * runs on a refresh request or a tap on detail_tv, and it skips the network when the cache matches
 * today's date and the configured sign. Taps on content_layout and summary_tv flip the stored
 * "flag" and redraw, toggling between the percentage panel and the summary text.
 */
package com.jalnezo.widget.interesting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.interesting.data.Constellation;
import com.xxxlin.core.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import unnamed.Api;
import unnamed.AppLog;
import unnamed.BackgroundView;
import unnamed.BaseWidget;
import unnamed.ClickableElement;
import unnamed.ColorUtils;
import unnamed.ConstellationDesignFragment;
import unnamed.ConstellationIcons;
import unnamed.ConstellationPickerActivity;
import unnamed.FortuneCallback;
import unnamed.Element;
import unnamed.FragmentBinding;
import unnamed.FrameElement;
import unnamed.ImageElement;
import unnamed.LayoutBuilder;
import unnamed.Linker;
import unnamed.LoginStatusItem;
import unnamed.ProgressElement;
import unnamed.Refresher;
import unnamed.RootElement;
import unnamed.SettingsActivity;
import unnamed.Sizes;
import unnamed.StatusItem;
import unnamed.TextElement;
import unnamed.ValueMap;
import unnamed.WidgetData;
import unnamed.WidgetLayout;
import unnamed.WidgetMeta;
import unnamed.WidgetParams;

/**
 * Registers the card under widget id 2 and search id 1002, needing 2 by 2 cells, while its preview
 * is laid out at 4 by 2.
 */
@WidgetMeta(needHeight = 2, needWidth = 2,
        previewWidth = 4, previewHeight = 2,
        widgetId = 2, widgetName = "星座运势", widgetDescription = "", searchId = 1002)
@FragmentBinding(ConstellationDesignFragment.class)
public class CardConstellationWidget extends BaseWidget {

    public CardConstellationWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * Writes the two cache keys that buildCardView and fetchConstellation read back: the whole
     * result as Gson JSON under "data" and its date as text under "update_date". getDate must
     * yield the same text as fetchConstellation's date format, or every later fetch misses the
     * cache and goes to the network.
     */
    public static void putConstellationData(ValueMap storage, Constellation result) {
        storage.put("data", new Gson().toJson(result));
        storage.put("update_date", String.valueOf(result.getDate()));
    }

    @Override
    public void onClickEvent(Context context, Intent intent, int viewId) {
        // Dispatches on the id of the tapped view, and ids other than these five do nothing. A tap
        // on detail_tv refetches with notify set, so the user gets a toast for a missing sign, a
        // missing login or a cache hit.
        if (viewId == R.id.detail_tv) {
            fetchConstellation(getWidgetData(), true);
        } else if (viewId == R.id.action_layout) {
            SDKFunctionActivity.start(this, context, SettingsActivity.class, null);
        } else if (viewId == R.id.content_layout) {
            //点击content_layout隐藏content_layout显示summary_tv
            storage.put("flag", "summary");
            // The flag is only read back in buildCardView, so refresh() is what makes the switch
            // visible.
            refresh();
        } else if (viewId == R.id.summary_tv) {
            //点击summary_tv隐藏summary_tv显示content_layout
            storage.put("flag", "info");
            refresh();
        } else if (viewId == R.id.comm_status_layout) {
            // The "pick_constellation" extra comes from the status item that buildCardView shows
            // when logged in with no cached data. Any other value opens the full picker activity
            // instead.
            String flag =intent.getStringExtra("flag");
            if (flag.equals("pick_constellation")){
                pickConstellation(context,appContext.getString(R.string.design_constellation));
            } else {
                SDKFunctionActivity.start(this, context, ConstellationPickerActivity.class, null);
            }
        }
    }

    @Override
    public void onMessage(String msg, Bundle extras) {
        // Every message is only logged and followed by a redraw from cached data. Neither msg nor
        // extras changes what is drawn.
        AppLog.log(msg);
        refresh();
    }

    @Override
    public boolean onRefreshRequested(WidgetData requestParams) {
        // Fetches with notify false so background refreshes raise no toasts. It returns true in
        // every case, including when fetchConstellation stops early for a missing sign or login.
        fetchConstellation(requestParams, false);
        return true;
    }

    @Override
    public View createPreview(WidgetParams params) {
        // The preview is one static image, swapped for a night variant in night mode, not a card
        // built from data.
        ImageView imageView = new ImageView(params.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(params.nightMode
                ? R.drawable.appwidget_constellation_img_preview_night
                : R.drawable.appwidget_constellation_img_preview);
        return imageView;
    }

    @Override
    public WidgetLayout buildCardView(WidgetParams params) {
        WidgetData requestData = params.data;
        int color = ColorUtils.getColor(params, 0xffffff, 255);
        // Label sizes derive from one base. With a base of 14, the small titles get 10, the sign
        // name gets 16 and all other text gets 14.
        int contentSize = Sizes.getSize(requestData, 14);
        int titleSize = contentSize - 4;
        int summarySize = contentSize + 2;

        //读取的缓存数据
        String json = storage.getString("data", null);
        // Gson returns null for a null string, so constellation is null until something has been
        // cached. That null selects the pick-a-sign state below.
        Constellation constellation = new Gson().fromJson(json, Constellation.class);

        //绑定widget到布局
        BackgroundView background = new BackgroundView(this, params, false, true);
        background.drawer.draw(params, -1.0F, R.drawable.stacked_steps_haikei_1);
        LayoutBuilder parent = new LayoutBuilder(this, R.layout.appwidget_constellation_card);
        {
            // viewById records elements by view id and goes into every Linker call, along with the
            // id and element of the view just before it in the chain.
            HashMap viewById = new HashMap<>();
            Element parent_layout = new RootElement(parent, R.id.parent_layout);
            viewById.put(R.id.parent_layout, parent_layout);

            Element bg_layout = new FrameElement(parent,R.id.bg_layout);
            viewById.put(R.id.bg_layout, bg_layout);


            Element action_layout = new ClickableElement(parent, R.id.action_layout);
            viewById.put(R.id.action_layout, action_layout);

            ImageElement constellation_icon = new ImageElement(parent, R.id.constellation_icon);
            TextElement constellation_title = Linker.linkIcon(R.id.constellation_icon, viewById, constellation_icon, parent, R.id.constellation_title);

            TextElement detail_tv = Linker.linkText(R.id.constellation_title, viewById, constellation_title, parent, R.id.detail_tv);
            viewById.put(R.id.detail_tv, detail_tv);

            Element content_layout = new ClickableElement(parent, R.id.content_layout);
            viewById.put(R.id.content_layout, content_layout);

            TextElement love_title = new TextElement(parent, R.id.love_title);
            viewById.put(R.id.love_title, love_title);

            ProgressElement love_progress_bar = new ProgressElement(parent, R.id.love_progress_bar);
            viewById.put(R.id.love_progress_bar, love_progress_bar);

            TextElement love_per_tv = new TextElement(parent, R.id.love_per_tv);

            TextElement work_title = Linker.linkText(R.id.love_per_tv, viewById, love_per_tv, parent, R.id.work_title);
            viewById.put(R.id.work_title, work_title);

            ProgressElement work_progress_bar = new ProgressElement(parent, R.id.work_progress_bar);
            viewById.put(R.id.work_progress_bar, work_progress_bar);

            TextElement work_per_tv = new TextElement(parent, R.id.work_per_tv);

            TextElement money_title = Linker.linkText(R.id.work_per_tv, viewById, work_per_tv, parent, R.id.money_title);
            viewById.put(R.id.money_title, money_title);

            ProgressElement money_progress_bar = new ProgressElement(parent, R.id.money_progress_bar);
            viewById.put(R.id.money_progress_bar, money_progress_bar);

            TextElement money_per_tv = new TextElement(parent, R.id.money_per_tv);

            TextElement health_title = Linker.linkText(R.id.money_per_tv, viewById, money_per_tv, parent, R.id.health_title);
            viewById.put(R.id.health_title, health_title);

            ProgressElement health_progress_bar = new ProgressElement(parent, R.id.health_progress_bar);
            viewById.put(R.id.health_progress_bar, health_progress_bar);

            TextElement health_per_tv = new TextElement(parent, R.id.health_per_tv);
            viewById.put(R.id.health_per_tv, health_per_tv);

            ImageElement all_per_img = new ImageElement(parent, R.id.all_per_img);

            TextElement all_per_tv = Linker.linkIcon(R.id.all_per_img, viewById, all_per_img, parent, R.id.all_per_tv);

            TextElement all_per_title = Linker.linkText(R.id.all_per_tv, viewById, all_per_tv, parent, R.id.all_per_title);

            TextElement friend_tv = Linker.linkText(R.id.all_per_title, viewById, all_per_title, parent, R.id.friend_tv);

            TextElement friend_title = Linker.linkText(R.id.friend_tv, viewById, friend_tv, parent, R.id.friend_title);

            TextElement lucky_color_tv = Linker.linkText(R.id.friend_title, viewById, friend_title, parent, R.id.lucky_color_tv);

            TextElement lucky_color_title = Linker.linkText(R.id.lucky_color_tv, viewById, lucky_color_tv, parent, R.id.lucky_color_title);

            TextElement lucky_num_tv = Linker.linkText(R.id.lucky_color_title, viewById, lucky_color_title, parent, R.id.lucky_num_tv);

            TextElement lucky_num_title = Linker.linkText(R.id.lucky_num_tv, viewById, lucky_num_tv, parent, R.id.lucky_num_title);

            TextElement summary_tv = Linker.linkText(R.id.lucky_num_title, viewById, lucky_num_title, parent, R.id.summary_tv);
            viewById.put(R.id.summary_tv, summary_tv);

            Element status_layout = new FrameElement(parent, R.id.status_layout);
            viewById.put(R.id.status_layout, status_layout);

            // bg_layout is initialised before the background view is added into it, and
            // status_layout follows the same init-then-addView order below.
            bg_layout.init();
            bg_layout.parent.addView(bg_layout.viewId, background);
            // Both non-data states hide detail_tv and content_layout and show status_layout, with
            // the generic stars icon and the horoscope title in place of a sign.
            if (BaseApp.instance.isLoggedIn()) {
                if (constellation != null) {
                    detail_tv.setVisibility(View.VISIBLE);
                    content_layout.setVisibility(View.VISIBLE);
                    status_layout.setVisibility(View.GONE);
                    String name = constellation.getName();
                    ConstellationIcons.Icon icon = ConstellationIcons.ICONS.get(name);
                    constellation_title.setText(constellation.getName());
                    if (icon != null) {
                        constellation_icon.setImageResource(icon.resId);
                    }
                    // Each score is text that must parse as a plain integer for its progress bar,
                    // and the same text is shown with a percent sign. For example, a score of 80
                    // gives a bar at 80 and the label 80%.
                    love_progress_bar.setProgress(Integer.parseInt(constellation.getLove()));
                    love_per_tv.setText(constellation.getLove() + "%");
                    work_progress_bar.setProgress(Integer.parseInt(constellation.getWork()));
                    work_per_tv.setText(constellation.getWork() + "%");
                    money_progress_bar.setProgress(Integer.parseInt(constellation.getMoney()));
                    money_per_tv.setText(constellation.getMoney() + "%");
                    health_progress_bar.setProgress(Integer.parseInt(constellation.getHealth()));
                    health_per_tv.setText(constellation.getHealth() + "%");
                    // 0x1AFFFFFF is white at alpha 0x1A, which is 26 of 255 or about 10 percent
                    // opacity.
                    all_per_img.setBackgroundColor(0x1AFFFFFF);
                    all_per_tv.setText(constellation.getAll() + "%");
                    friend_tv.setText(constellation.getQfriend());
                    lucky_color_tv.setText(constellation.getColor());
                    lucky_num_tv.setText(String.valueOf(constellation.getNumber()));
                    String summary = constellation.getSummary();
                    summary_tv.setText(summary);
                    // Shows only the text after the first 年 in datetime, so datetime must contain
                    // that character or index 1 is out of range.
                    detail_tv.setText(constellation.getDatetime().split("年")[1]);
                    // Any stored flag other than "info" shows the summary. With no flag stored,
                    // the percentage panel is shown first.
                    String flag = storage.getString("flag", "info");
                    if (flag.equals("info")) {
                        content_layout.setVisibility(View.VISIBLE);
                        summary_tv.setVisibility(View.GONE);
                    } else {
                        content_layout.setVisibility(View.GONE);
                        summary_tv.setVisibility(View.VISIBLE);
                    }
                } else {
                    detail_tv.setVisibility(View.GONE);
                    content_layout.setVisibility(View.GONE);
                    status_layout.setVisibility(View.VISIBLE);
                    constellation_icon.setImageResource(R.drawable.ic_stars_black_24dp);
                    constellation_title.setText(appContext.getString(R.string.horoscope));
                    status_layout.init();
                    // Tapping this prompt sends the "pick_constellation" extra that onClickEvent
                    // routes to pickConstellation.
                    StatusItem statusInfo = new StatusItem(this, color, 0) {
                        @Override
                        public void onBind(int textColor) {
                            setImageViewResource(R.id.status_img, R.drawable.img_emoji_woman_mage);
                            showText(context.getString(R.string.constellation_pick_tips), textColor);
                            setClickIntent(R.id.comm_status_layout, new Intent().putExtra("flag","pick_constellation"));
                        }
                    };
                    status_layout.parent.addView(status_layout.viewId, statusInfo);
                }
            } else {
                constellation_icon.setImageResource(R.drawable.ic_stars_black_24dp);
                constellation_title.setText(appContext.getString(R.string.horoscope));
                detail_tv.setVisibility(View.GONE);
                content_layout.setVisibility(View.GONE);
                status_layout.setVisibility(View.VISIBLE);
                status_layout.init();
                LoginStatusItem statusInfo = new LoginStatusItem(this, color, 0);
                status_layout.parent.addView(status_layout.viewId, statusInfo);
            }
            // Colour and sizes are applied after the branch in every state, even to views hidden
            // in the current one.
            constellation_title.setTextColor(color);
            constellation_title.setTextSize(summarySize);
            detail_tv.setTextColor(color);
            detail_tv.setTextSize(contentSize);
            constellation_icon.setTint(color);
            love_per_tv.setTextColor(color);
            love_per_tv.setTextSize(contentSize);
            love_title.setTextColor(color);
            love_title.setTextSize(contentSize);
            work_per_tv.setTextColor(color);
            work_per_tv.setTextSize(contentSize);
            work_title.setTextColor(color);
            work_title.setTextSize(contentSize);
            money_per_tv.setTextColor(color);
            money_per_tv.setTextSize(contentSize);
            money_title.setTextColor(color);
            money_title.setTextSize(contentSize);
            health_per_tv.setTextColor(color);
            health_per_tv.setTextSize(contentSize);
            health_title.setTextColor(color);
            health_title.setTextSize(contentSize);
            friend_tv.setTextColor(color);
            friend_tv.setTextSize(contentSize);
            friend_title.setTextColor(color);
            friend_title.setTextSize(titleSize);
            all_per_tv.setTextColor(color);
            all_per_tv.setTextSize(contentSize);
            all_per_title.setTextColor(color);
            all_per_title.setTextSize(titleSize);
            lucky_color_tv.setTextColor(color);
            lucky_color_tv.setTextSize(contentSize);
            lucky_color_title.setTextColor(color);
            lucky_color_title.setTextSize(titleSize);
            lucky_num_tv.setTextColor(color);
            lucky_num_tv.setTextSize(contentSize);
            lucky_num_title.setTextColor(color);
            lucky_num_title.setTextSize(titleSize);
            summary_tv.setTextColor(color);
            summary_tv.setTextSize(contentSize);
            // Click intents are chained, with each linkClickEvent call taking the intent returned
            // by the one before. The chain starts from an empty Intent on parent_layout, and
            // summary_tv gets the last one set directly.
            Intent intent = Linker.linkClickEvent(parent_layout.parent, parent_layout.viewId, new Intent());
            Intent action_layout_intent = Linker.linkClickEvent(action_layout.parent, action_layout.viewId, intent);
            Intent detail_tv_intent = Linker.linkClickEvent(detail_tv.parent, detail_tv.viewId, action_layout_intent);
            Intent content_layout_intent = Linker.linkClickEvent(content_layout.parent, content_layout.viewId, detail_tv_intent);
            summary_tv.parent.setClickIntent(summary_tv.viewId, content_layout_intent);


        }
        return parent;
    }

    /**
     * Returns without any request when no sign is configured or the user is logged out, and shows
     * the reason as a toast only when notify is set.
     */
    public final void fetchConstellation(WidgetData requestData, boolean notify) {
        String input = requestData.get("constellation_name", String.class, null);
        if (TextUtils.isEmpty(input)) {
            if (notify) {
                ToastUtils.show(R.string.not_set_constellation);
            }
            return;
        }
        if (!BaseApp.instance.isLoggedIn()) {
            if (notify) {
                ToastUtils.show(R.string.please_login);
            }
            return;
        }
        String json = storage.getString("data", null);
        AppLog.log("constellation=" + json);
        Constellation constellation = new Gson().fromJson(json, Constellation.class);
        Constellation result = null;
        // The cached object is wrapped in a list of at most one item, so result is either the
        // cached value or null.
        ArrayList<Constellation> datas = new ArrayList<>();
        if (constellation != null) {
            datas.add(constellation);
        }
        if (!datas.isEmpty()) {
            result = datas.get(0);
        }
        String updateDate = storage.getString("update_date", null);
        // Three y letters still print the full year, so today's key is a four-digit year followed
        // by a two-digit month and day. It must equal the stored update_date text exactly for a
        // cache hit.
        String curDate = new SimpleDateFormat("yyyMMdd", Locale.getDefault()).format(new Date());
        AppLog.log("constellation updateDate:" + updateDate + " curDate:" + curDate);
        // A cached result is reused only when it was stored for today's date and the configured
        // sign; otherwise the request is sent and FortuneCallback with the Refresher handles the
        // response.
        if (result != null && curDate.equals(updateDate) && input.equals(result.getName())) {
            // On a cache hit nothing is fetched or redrawn, and only the success toast appears
            // when notify is set.
            if (notify) {
                ToastUtils.show(R.string.data_update_success);
            }
        } else {
            Refresher refresher = new Refresher(this);
            // A new Refresher for this widget is made per request and handed to FortuneCallback
            // together with notify. The sign name is passed exactly as stored in the widget data.
            Api.Holder.service.getConstellation(input, "today").enqueue(new FortuneCallback(refresher, notify));
        }
    }

    /**
     * Declares one method that takes a notify flag and a Constellation result.
     */
    public interface ConstellationCallback {
        void onConstellationResult(boolean notify, Constellation result);
    }


}
