/*
 * Renders a 2x2 horoscope widget from the last fortune stored as JSON under "data" in prefs, and
 * requests a fresh fortune when it is missing or out of date. fetchDailyFortune checks the
 * configured sign, login state and cache age before asking FortuneRepository for today's fortune.
 * The FortuneCallback receives the result along with a WidgetUpdater for this widget. createView
 * parses the same "data" entry on every render and picks one of three panes from the "flag" pref.
 * onViewClick rewrites "flag" and calls refresh(), so each tap on the visible pane re-renders the
 * next one.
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
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AppLog;
import unnamed.BackgroundBuilder;
import unnamed.BaseWidget;
import unnamed.ClickSlot;
import unnamed.ConfigUtils;
import unnamed.ConstellationIcons;
import unnamed.ConstellationSettingActivity;
import unnamed.ConstellationSource;
import unnamed.ContainerSlot;
import unnamed.FortuneCallback;
import unnamed.FortuneRepository;
import unnamed.ImageSlot;
import unnamed.LoginPage;
import unnamed.ProgressSlot;
import unnamed.RenderArgs;
import unnamed.RootSlot;
import unnamed.StatusActivity;
import unnamed.StatusPage;
import unnamed.TextSlot;
import unnamed.ThemeUtils;
import unnamed.ViewLinker;
import unnamed.ViewSlot;
import unnamed.WidgetConfig;
import unnamed.WidgetLayout;
import unnamed.WidgetMeta;
import unnamed.WidgetSource;
import unnamed.WidgetUpdater;
import unnamed.WidgetView;

@WidgetMeta(
        previewWidth = 2, previewHeight = 2,
        needWidth = 2, needHeight = 2,
        widgetId = 120, searchId = 1120,
        widgetName = "星座运势#2",
        widgetDescription = ""
)
@WidgetSource(ConstellationSource.class)
public class Constellation2x2Widget extends BaseWidget {

    public Constellation2x2Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * Dispatches on the clicked view id; these ids are wired at the end of createView, except
     * comm_status_layout, which the status page wires itself.
     */
    @Override
    public void onViewClick(Context context, Intent intent, int viewId) {
        if(viewId == R.id.detail_tv){
            WidgetConfig config = getConfig();
            fetchDailyFortune(config,true);
        }else if(viewId ==R.id.action_layout){
            SDKFunctionActivity.start(this, context, ConstellationSettingActivity.class, null);
        }else if (viewId == R.id.content_layout) {
            // The three pane taps form a cycle: content writes "luck", luck writes "summary", and
            // summary writes "per". createView treats "per" like any other unknown flag and shows
            // content again, so the order is content, luck, summary, content.
            prefs.putString("flag", "luck");
            refresh();
        } else if (viewId == R.id.luck_layout) {
            prefs.putString("flag", "summary");
            refresh();
        } else if (viewId == R.id.summary_layout) {
            prefs.putString("flag", "per");
            refresh();
        }else if(viewId == R.id.comm_status_layout){
            // The "pick_constellation" extra is attached only by the status page that createView
            // builds for a logged-in user without data. Any other status click opens
            // StatusActivity.
            if (intent.getStringExtra("flag").equals("pick_constellation")) {
                showPicker(context, appContext.getString(R.string.design_constellation));
            } else {
                SDKFunctionActivity.start(this, context, StatusActivity.class, null);
            }
        }

    }

    /**
     * Logs the event name, then re-renders from whatever is cached, without fetching.
     */
    @Override
    public void onEvent(String event, Bundle extras) {
        AppLog.log(event);
        refresh();
    }

    /**
     * Passes manual=false so no toasts appear when the configuration changes. It returns true
     * right away, without waiting for the asynchronous request.
     */
    @Override
    public boolean onConfigChanged(final WidgetConfig config) {
        fetchDailyFortune(config,false);
        return true;
    }

    /**
     * Stops early, in order, when no sign is set, when the user is logged out, or when today's
     * data for this sign is already cached. Otherwise it subscribes a FortuneCallback to the
     * repository request. When manual is true, each early stop shows a toast explaining why.
     */
    public final void fetchDailyFortune(final WidgetConfig config, boolean manual) {
        String constellation = config.get("constellation_name", String.class, null);
        if (TextUtils.isEmpty(constellation)) {
            if (manual) {
                ToastUtils.show(R.string.not_set_constellation);
            }
            return;
        }

        if (!BaseApp.instance.isLoggedIn()) {
            if (manual) {
                ToastUtils.show(R.string.please_login);
            }
            return;
        }
        // The same cached JSON that createView renders; it is null until a fortune has been
        // stored.
        String json = prefs.getString("data", null);
        AppLog.log("constellation="+json);

        Gson gson = new Gson();
        // Gson returns null for a null JSON string, so an empty cache leaves item null and forces
        // a fetch.
        Constellation constellationItem = gson.fromJson(json, Constellation.class);

        List<Constellation> itemList = new ArrayList<>();
        if(constellationItem != null) {
            itemList.add(constellationItem);
        }
        Constellation item = null;
        if (!itemList.isEmpty()) {
            item = itemList.get(0);
        }

        String oldDate = prefs.getString("update_date", null);
        // Formats the current day so it can be compared, as plain text, with the "update_date"
        // string in prefs.
        SimpleDateFormat format = new SimpleDateFormat("yyyMMdd", Locale.getDefault());
        String today = format.format(new Date());
        // Skips the request only when cached data of the configured sign exists and was stored
        // today. A stored date without data, or another sign's data, still fetches.
        if (item != null && today.equals(oldDate) && constellation.equals(item.getName())) {
            if (manual) {
                ToastUtils.show(R.string.data_update_success);
            }
            return;
        }

        // The updater and the manual flag are handed to the callback, so the asynchronous result
        // can still refresh this widget and decide whether to show a toast.
        final WidgetUpdater updater = new WidgetUpdater(this);
        FortuneRepository repository = FortuneRepository.Holder.INSTANCE;

        repository.fetchFortune(constellation, "today")
                .subscribe(new FortuneCallback(updater, manual));
    }

    /**
     * Shows a static picture instead of live data, choosing the night variant when args.nightMode
     * is set.
     */
    @Override
    public View createPreview(RenderArgs args) {
        ImageView imageView = new ImageView(args.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(args.nightMode
                ? R.drawable.appwidget_constellation_2x2_img_preview_night
                : R.drawable.appwidget_constellation_2x2_img_preview);
        return imageView;
    }

    /**
     * Builds the RemoteViews tree on each render from cached prefs only and makes no network call.
     * Logged out, it shows a login page. Logged in with no cached fortune, it shows a prompt to
     * pick a sign. Otherwise it fills all fortune fields and shows the pane selected by "flag".
     */
    @Override
    public WidgetView createView(RenderArgs args) {
        WidgetConfig config = args.config;

        int color = ThemeUtils.resolveColor(args, 0xffffff, 0xff);
        // The base text size comes from config, defaulting to 14. Titles get +2, small labels -4,
        // and the detail line -2, so the default gives 16, 10 and 12.
        int primarySize = ConfigUtils.getInt(config, 14);
        int largeSize = primarySize + 2;
        int smallSize = primarySize - 4;

        // Parsed again here instead of reusing fetchDailyFortune's result, because rendering can
        // run without any fetch, for example from onEvent.
        String json = prefs.getString("data", null);
        Gson gson = new Gson();
        Constellation constellation = gson.fromJson(json, Constellation.class);

        BackgroundBuilder builder = new BackgroundBuilder(this, args, false, true);
        builder.renderer.setBackground(args, -1.0f, R.drawable.stacked_steps_haikei_1);

        WidgetLayout layout = new WidgetLayout(this, R.layout.appwidget_constellation_2x2);

        Map<Integer, ViewSlot> slots = new HashMap<>();
        
        RootSlot slotRoot = new RootSlot(layout, R.id.parent_layout);
        slots.put(R.id.parent_layout, slotRoot);

        ViewSlot slotBg = new ContainerSlot(layout, R.id.bg_layout);
        slots.put(R.id.bg_layout, slotBg);

        ViewSlot slotAction = new ClickSlot(layout, R.id.action_layout);
        slots.put(R.id.action_layout, slotAction);

        ImageSlot slotIcon = new ImageSlot(layout, R.id.constellation_icon);
        TextSlot slotTitle = ViewLinker.linkAfterImage(R.id.constellation_icon, slots, slotIcon, layout, R.id.constellation_title);
        TextSlot slotDetail = ViewLinker.linkAfterText(R.id.constellation_title, slots, slotTitle, layout, R.id.detail_tv);
        slots.put(R.id.detail_tv, slotDetail);


        ViewSlot slotContent = new ClickSlot(layout, R.id.content_layout);
        slots.put(R.id.content_layout, slotContent);

        TextSlot slotLoveTitle = new TextSlot(layout, R.id.love_title);
        slots.put(R.id.love_title, slotLoveTitle);

        ProgressSlot slotLoveBar = new ProgressSlot(layout, R.id.love_progress_bar);
        slots.put(R.id.love_progress_bar, slotLoveBar);

        TextSlot slotLovePer = new TextSlot(layout, R.id.love_per_tv);
        TextSlot slotWorkTitle = ViewLinker.linkAfterText(R.id.love_per_tv, slots, slotLovePer, layout, R.id.work_title);
        slots.put(R.id.work_title, slotWorkTitle);

        ProgressSlot slotWorkBar = new ProgressSlot(layout, R.id.work_progress_bar);
        slots.put(R.id.work_progress_bar, slotWorkBar);

        TextSlot slotWorkPer = new TextSlot(layout, R.id.work_per_tv);
        TextSlot slotMoneyTitle = ViewLinker.linkAfterText(R.id.work_per_tv, slots, slotWorkPer, layout, R.id.money_title);
        slots.put(R.id.money_title, slotMoneyTitle);

        ProgressSlot slotMoneyBar = new ProgressSlot(layout, R.id.money_progress_bar);
        slots.put(R.id.money_progress_bar, slotMoneyBar);

        TextSlot slotMoneyPer = new TextSlot(layout, R.id.money_per_tv);
        TextSlot slotHealthTitle = ViewLinker.linkAfterText(R.id.money_per_tv, slots, slotMoneyPer, layout, R.id.health_title);
        slots.put(R.id.health_title, slotHealthTitle);


        ProgressSlot slotHealthBar = new ProgressSlot(layout, R.id.health_progress_bar);
        slots.put(R.id.health_progress_bar, slotHealthBar);

        TextSlot slotHealthPer = new TextSlot(layout, R.id.health_per_tv);
        slots.put(R.id.health_per_tv, slotHealthPer);


        ViewSlot slotLuck = new ClickSlot(layout, R.id.luck_layout);
        slots.put(R.id.luck_layout, slotLuck);


        ImageSlot slotAllImg = new ImageSlot(layout, R.id.all_per_img);
        TextSlot slotAllPer = ViewLinker.linkAfterImage(R.id.all_per_img, slots, slotAllImg, layout, R.id.all_per_tv);
        TextSlot slotAllTitle = ViewLinker.linkAfterText(R.id.all_per_tv, slots, slotAllPer, layout, R.id.all_per_title);

        TextSlot slotFriend = ViewLinker.linkAfterText(R.id.all_per_title, slots, slotAllTitle, layout, R.id.friend_tv);
        TextSlot slotFriendTitle = ViewLinker.linkAfterText(R.id.friend_tv, slots, slotFriend, layout, R.id.friend_title);

        TextSlot slotColor = ViewLinker.linkAfterText(R.id.friend_title, slots, slotFriendTitle, layout, R.id.lucky_color_tv);
        TextSlot slotColorTitle = ViewLinker.linkAfterText(R.id.lucky_color_tv, slots, slotColor, layout, R.id.lucky_color_title);

        TextSlot slotNum = ViewLinker.linkAfterText(R.id.lucky_color_title, slots, slotColorTitle, layout, R.id.lucky_num_tv);
        TextSlot slotNumTitle = ViewLinker.linkAfterText(R.id.lucky_num_tv, slots, slotNum, layout, R.id.lucky_num_title);
        slots.put(R.id.lucky_num_title, slotNumTitle);

        ViewSlot slotSummary = new ClickSlot(layout, R.id.summary_layout);
        slots.put(R.id.summary_layout, slotSummary);
        TextSlot slotSummaryTv = new TextSlot(layout, R.id.summary_tv);
        slots.put(R.id.summary_tv, slotSummaryTv);


        ViewSlot slotStatus = new ContainerSlot(layout, R.id.status_layout);
        slots.put(R.id.status_layout, slotStatus);

        // Clears the background container before adding the builder's views, so repeated renders
        // start from an empty container.
        slotBg.clear();
        slotBg.layout.addView(slotBg.id,builder);

        // Login is checked before the cached data, so a logged-out user sees the login page even
        // when a fortune is cached.
        if (BaseApp.instance.isLoggedIn()) {
            if (constellation != null) {
                slotContent.setVisibility(View.VISIBLE);
                slotStatus.setVisibility(View.GONE);

                String name = constellation.getName();
                ConstellationIcons.Icon constellationIcon = ConstellationIcons.ICONS.get(name);
                slotTitle.setText(constellation.getName());
                if (constellationIcon != null) {
                    slotIcon.setImage(constellationIcon.resId);
                }

                // Requires the datetime text to contain the split character. The detail line shows
                // only the piece between its first and second occurrence, or everything after the
                // first if it occurs once.
                String datetime = constellation.getDatetime();
                String[] datetimes = datetime.split("年");
                slotDetail.setText(datetimes[1]);

                // Each score is stored as a string and must parse as an integer. For example, love
                // "80" sets the bar to 80 and the label to "80%".
                slotLoveBar.setProgress(Integer.parseInt(constellation.getLove()));
                slotLovePer.setText(constellation.getLove() + "%");
                slotWorkBar.setProgress(Integer.parseInt(constellation.getWork()));
                slotWorkPer.setText(constellation.getWork() + "%");
                slotMoneyBar.setProgress(Integer.parseInt(constellation.getMoney()));
                slotMoneyPer.setText(constellation.getMoney() + "%");
                slotHealthBar.setProgress(Integer.parseInt(constellation.getHealth()));
                slotHealthPer.setText(constellation.getHealth() + "%");
                slotAllImg.setBackgroundColor(0x1AFFFFFF);
                slotAllPer.setText(constellation.getAll() + "%");

                String qFriend = constellation.getQfriend();
                slotFriend.setText(qFriend);
                String luckyColor = constellation.getColor();
                slotColor.setText(luckyColor);
                int luckyNumber = constellation.getNumber();
                slotNum.setText(String.valueOf(luckyNumber));

                String summary = constellation.getSummary();
                slotSummaryTv.setText(summary);

                // Defaults to "info" when no pane has been tapped yet. Every value other than
                // "luck" or "summary" shows the content pane.
                String flag = prefs.getString("flag", "info");
                if (flag.equals("luck")) {
                    slotLuck.setVisibility(View.VISIBLE);
                    slotContent.setVisibility(View.GONE);
                    slotSummary.setVisibility(View.GONE);
                } else if (flag.equals("summary")) {
                    slotSummary.setVisibility(View.VISIBLE);
                    slotLuck.setVisibility(View.GONE);
                    slotContent.setVisibility(View.GONE);
                } else {
                    slotContent.setVisibility(View.VISIBLE);
                    slotSummary.setVisibility(View.GONE);
                    slotLuck.setVisibility(View.GONE);
                }
            } else {
                // With no cached fortune, the header falls back to a generic star icon and title.
                // The status page's click carries the extra that onViewClick uses to open the sign
                // picker.
                slotContent.setVisibility(View.GONE);
                slotStatus.setVisibility(View.VISIBLE);
                slotIcon.setImage(R.drawable.ic_stars_black_24dp);
                slotTitle.setText(appContext.getString(R.string.horoscope));
                slotStatus.clear();
                StatusPage statusPage = new StatusPage(this,color, 1) {
                    @Override
                    public void onRender(int textColor) {
                        setImageViewResource(R.id.status_img, R.drawable.img_emoji_woman_mage);
                        showMessage(context.getString(R.string.constellation_pick_tips), textColor);
                        setClickIntent(R.id.comm_status_layout, new Intent().putExtra("flag", "pick_constellation"));
                    }
                };

                slotStatus.layout.addView(slotStatus.id,statusPage);
            }
        } else {
            // A logged-out user gets the same generic header, but the status area holds a
            // LoginPage instead of the sign prompt.
            slotIcon.setImage(R.drawable.ic_stars_black_24dp);
            slotTitle.setText(appContext.getString(R.string.horoscope));
            slotContent.setVisibility(View.GONE);
            slotStatus.setVisibility(View.VISIBLE);
            slotStatus.clear();
            LoginPage loginPage = new LoginPage(this,color, 1);
            slotStatus.layout.addView(slotStatus.id,loginPage);
        }

        // Color and size are applied after the branches, so they reach every text slot whichever
        // state was rendered.
        slotTitle.setTextColor(color);
        slotTitle.setTextSize(largeSize);
        slotIcon.setTint(color);

        slotDetail.setTextColor(color);
        slotDetail.setTextSize(primarySize - 2);

        slotLovePer.setTextColor(color);
        slotLovePer.setTextSize(primarySize);
        slotLoveTitle.setTextColor(color);
        slotLoveTitle.setTextSize(primarySize);
        slotWorkPer.setTextColor(color);
        slotWorkPer.setTextSize(primarySize);
        slotWorkTitle.setTextColor(color);
        slotWorkTitle.setTextSize(primarySize);
        slotMoneyPer.setTextColor(color);
        slotMoneyPer.setTextSize(primarySize);
        slotMoneyTitle.setTextColor(color);
        slotMoneyTitle.setTextSize(primarySize);
        slotHealthPer.setTextColor(color);
        slotHealthPer.setTextSize(primarySize);
        slotHealthTitle.setTextColor(color);
        slotHealthTitle.setTextSize(primarySize);

        slotAllPer.setTextColor(color);
        slotAllPer.setTextSize(primarySize);
        slotAllTitle.setTextColor(color);
        slotAllTitle.setTextSize(smallSize);

        slotFriend.setTextColor(color);
        slotFriend.setTextSize(primarySize);
        slotFriendTitle.setTextColor(color);
        slotFriendTitle.setTextSize(smallSize);
        slotColor.setTextColor(color);
        slotColor.setTextSize(primarySize);
        slotColorTitle.setTextColor(color);
        slotColorTitle.setTextSize(smallSize);
        slotNum.setTextColor(color);
        slotNum.setTextSize(primarySize);
        slotNumTitle.setTextColor(color);
        slotNumTitle.setTextSize(smallSize);

        slotSummaryTv.setTextColor(color);
        slotSummaryTv.setTextSize(primarySize);

        // Wires click intents for the five views that onViewClick handles here: action, detail,
        // content, luck and summary. Each chainIntent call receives the intent returned by the
        // previous call, and the summary slot gets the final one.
        Intent intent = new Intent();
        intent = ViewLinker.chainIntent(slotAction.layout,slotAction.id,intent);
        intent = ViewLinker.chainIntent(slotDetail.layout,slotDetail.id,intent);
        intent = ViewLinker.chainIntent(slotContent.layout,slotContent.id,intent);
        intent = ViewLinker.chainIntent(slotLuck.layout,slotLuck.id,intent);
        slotSummary.layout.setClickIntent(slotSummary.id,intent);


        return layout;
    }

    public interface Marker {}

}
