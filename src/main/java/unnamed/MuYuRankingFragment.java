/*
 * Shows a donation ranking and lets the user donate today's knock count or open a province ranking
 * screen. initViews wires both buttons and loads the ranking at once when logged in; otherwise it
 * shows a login dialog and leaves what follows to LoginDismissListener. loadRanking fetches the
 * ranking asynchronously behind a loading dialog and then fills the title, the date range, the
 * user's own figures and the list, or an empty label. RankingAdapter marks the top three rows with
 * icons, loads each avatar through a request manager chosen for the row's host, and flags the
 * signed-in user's row.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.MuYuRankingResp;
import com.jalnezo.comm.widget.global.app.bean.MuyuDonateReqBody;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.interesting.MuYuWidget;
import com.jalnezo.widget.interesting.databinding.AppwidgetConstellationMuyuRankingBinding;
import com.jalnezo.widget.interesting.databinding.AppwidgetConstellationMuyuRankingListItemBinding;
import com.xxxlin.core.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class MuYuRankingFragment extends ViewBindingFragment<AppwidgetConstellationMuyuRankingBinding> implements View.OnClickListener {
    public static final int defaultIndex = 0;

    @Override
    public void onClick(View view) {
        // Buttons are told apart by identity against the binding's views, so a click from any
        // other view does nothing.
        if (view == binding.donateBtn) {
            CommAlertDialog commAlertDialog = new CommAlertDialog(getContext(), false);
            commAlertDialog.title(R.string.donate_rule);
            commAlertDialog.message2(R.string.donate_gongde_rule_tips);
            commAlertDialog.firstButtonText(R.string.close);
            commAlertDialog.secondButtonText(R.string.donate);
            // The first button only closes the dialog; the second starts the donation.
            commAlertDialog.onFirstButtonClick(new CommAlertDialog.OnDialogClickListener() {
                @Override
                public void onClick(CommAlertDialog commAlertDialog, View v) {
                    commAlertDialog.dialog.dismiss();
                }
            });
            commAlertDialog.onSecondButtonClick(new CommAlertDialog.OnDialogClickListener() {
                @Override
                public void onClick(CommAlertDialog commAlertDialog, View v) {
                    commAlertDialog.dialog.dismiss();
                    // The button is disabled before the request so it cannot be pressed again
                    // while the request is running, and nothing in this class turns it back on.
                    MuYuRankingFragment.this.binding.donateBtn.setEnabled(false);
                    MuyuDonateReqBody reqBody = new MuyuDonateReqBody();
                    // 获取今日敲击次数
                    AppWidgetCenter appWidgetCenter = AppWidgetCenter.INSTANCE;
                    // The stored knock count is sent only when "knock_latest_time" falls on today.
                    // When no time is stored the default 0 is not today, so 0 is sent.
                    boolean isLatest = DateUtils.isToday(appWidgetCenter.config.store.getLong("knock_latest_time", 0L));
                    reqBody.setNum(Integer.valueOf(isLatest ? appWidgetCenter.config.store.getInt("knock", 0) : 0));
                    // The reply is handled by DonateResultCallback, which is given this fragment.
                    ApiClient.service.donateGongde(reqBody).enqueue(new DonateResultCallback(MuYuRankingFragment.this));
                }
            });
            commAlertDialog.dialog.show();
        } else if (binding.provinceRankingBtn == view) {
            Context context = getContext();
            Intent intent = new Intent();
            // SDKFunctionActivity receives the target fragment's class name under "_class_name",
            // together with this widget's system id and serial id.
            intent.setAction("action_launch_fragment");
            intent.setClass(UsageStatsUtils.getAppContext(), SDKFunctionActivity.class);
            intent.putExtra("_class_name", ProvinceRankingFragment.class.getName());
            intent.putExtra("_system_widget_id", systemWidgetId);
            intent.putExtra("_serial_id", serialId);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void initViews() {
        binding.donateBtn.setOnClickListener(this);
        binding.provinceRankingBtn.setOnClickListener(this);
        // 这里因为在SDK添加组件配置页面的时候，用户不一定登录账号，所以需需要添加登录拦截
        if (BaseApp.instance.isLoggedIn()) {
            // 加载排行榜
            loadRanking();
        } else {
            // The ranking is not loaded on this path; this dialog asks the user to sign in first.
            CommAlertDialog commAlertDialog = DisplayUtils.createLoginDialog(getContext());
            // 监听弹窗销毁事件
            commAlertDialog.dialog.setOnDismissListener(new LoginDismissListener(this));
            commAlertDialog.dialog.show();
        }
    }

    public final void loadRanking() {
        // The loading dialog is dismissed in both onResponse and onFailure, so it closes whichever
        // way the call ends.
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.dialog.show();
        ApiClient.service.getMuYuRanking().enqueue(new ApiCallback<MuYuRankingResp>() {
            @Override
            public void onResponse(ApiCall<MuYuRankingResp> call, ApiResponse<MuYuRankingResp> response) {
                loadingDialog.dialog.dismiss();
                // body and errorBody are checked separately. A body with a nonzero code shows the
                // server's msg instead of updating the views.
                if (response.body != null) {
                    MuYuRankingResp muYuRankingResp = response.body;
                    if (muYuRankingResp.getCode().intValue() == 0) {
                        MuYuRankingFragment muYuRankingFragment = MuYuRankingFragment.this;
                        MuYuRankingResp.DataDTO data = muYuRankingResp.getData();
                        // Only one of the empty label and the list is visible at a time.
                        if (data.getRanking().isEmpty()) {
                            muYuRankingFragment.binding.emptyListTv.setVisibility(View.VISIBLE);
                            muYuRankingFragment.binding.recyclerView.setVisibility(View.GONE);
                        } else {
                            muYuRankingFragment.binding.emptyListTv.setVisibility(View.GONE);
                            muYuRankingFragment.binding.recyclerView.setVisibility(View.VISIBLE);
                            // Each successful load installs a new adapter, which replaces the
                            // previous list.
                            muYuRankingFragment.binding.recyclerView.setAdapter(muYuRankingFragment.new RankingAdapter(data.getRanking()));
                        }
                        // Start and end times are shown as "yyyy/MM/dd" in the default locale,
                        // joined by " - ".
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                        muYuRankingFragment.binding.title.setText(muYuRankingFragment.getString(R.string.donate_top_ranking_format, data.getTopNum()));
                        muYuRankingFragment.binding.dateDetail.setText(simpleDateFormat.format(data.getStartTime()) + " - " + simpleDateFormat.format(data.getEndTime()));
                        // The detail line shows the current user's own donated amount and dimNum
                        // from the self entry.
                        muYuRankingFragment.binding.detail.setText(muYuRankingFragment.getString(R.string.donate_deatil_format, data.getSelf().getGongdeDonate(), data.getSelf().getDimNum()));
                    } else {
                        ToastUtils.show(muYuRankingResp.getMsg(), Toast.LENGTH_SHORT);
                    }
                }
                // An error body shows response.message() as a toast.
                if (response.errorBody != null) {
                    ToastUtils.show(response.message(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(ApiCall<MuYuRankingResp> call, Throwable th) {
                loadingDialog.dialog.dismiss();
                // A failed call shows the throwable's message as a toast.
                ToastUtils.show(th.getMessage(), Toast.LENGTH_SHORT);
            }
        });
    }

    public class RankingViewHolder extends BindingViewHolder<AppwidgetConstellationMuyuRankingListItemBinding> {
        public RankingViewHolder(AppwidgetConstellationMuyuRankingListItemBinding appwidgetConstellationMuyuRankingListItemBinding) {
            super(appwidgetConstellationMuyuRankingListItemBinding);
        }
    }

    /**
     * Holds the list it was given and builds rows on demand; the list size is the item count.
     */
    public class RankingAdapter extends RecyclerView.Adapter {
        public List<MuYuRankingResp.DataDTO.RankingDTO> rankingList;

        @Override
        public int getItemCount() {
            return rankingList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
            RankingViewHolder rankingViewHolder = (RankingViewHolder) viewHolder;
            MuYuRankingResp.DataDTO.RankingDTO rankingDTO = rankingList.get(index);

            // Indexes 0 to 2 show RANKING_ICONS[index] in place of a number, and later rows show a
            // one-based number, so index 3 reads "4.". Both views get their visibility on every
            // bind because recycled holders keep the old state.
            if (index < 3) {
                rankingViewHolder.binding.numImg.setVisibility(View.VISIBLE);
                rankingViewHolder.binding.numImg.setImageResource(MuYuWidget.RANKING_ICONS[index]);
                rankingViewHolder.binding.numTv.setVisibility(View.GONE);
            } else {
                rankingViewHolder.binding.numTv.setVisibility(View.VISIBLE);
                rankingViewHolder.binding.numTv.setText((index + 1) + ".");
                rankingViewHolder.binding.numImg.setVisibility(View.GONE);
            }

            rankingViewHolder.binding.nick.setText(rankingDTO.getNick());
            // gopngdeTv is the view id as it stands; it shows the formatted gongde count.
            rankingViewHolder.binding.gopngdeTv.setText(getString(R.string.donate_count_format, rankingDTO.getGongdeCount()));

            // Resolve the image request manager for the item view's host
            View itemView = rankingViewHolder.itemView;
            // The block below picks an image request manager tied to the closest owner of the row.
            // That owner is the fragment whose view contains it, the activity, or the application
            // context when neither is found or when running off the main thread.
            ImageRequestRetriever retriever = ImageLoader.getRetriever(itemView.getContext());
            Objects.requireNonNull(retriever);
            ImageRequestManager requestManager;
            if (ThreadUtils.isOnBackgroundThread()) {
                requestManager = retriever.getForContext(itemView.getContext().getApplicationContext());
            } else {
                Objects.requireNonNull(itemView.getContext(),
                        "Unable to obtain a request manager for a view without a Context");
                // Without an activity behind the view's context, the application-level manager is
                // used.
                Activity activity = ImageRequestRetriever.findActivity(itemView.getContext());
                if (activity != null) {
                    if (activity instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        // The view-to-fragment map is cleared before filling and again after the
                        // walk, so it holds entries only during this lookup.
                        retriever.supportFragmentViews.clear();
                        ImageRequestRetriever.collectSupportFragmentViews(fragmentActivity.getSupportFragmentManager().getFragments(), retriever.supportFragmentViews);
                        View content = fragmentActivity.findViewById(android.R.id.content);
                        Fragment fragment = null;
                        // Walks from the row up its parents toward the content view. It stops at
                        // the first view that is some fragment's root, or where the parent is not
                        // a View.
                        for (; !itemView.equals(content); itemView = (View) itemView.getParent()) {
                            fragment = retriever.supportFragmentViews.getOrDefault(itemView, null);
                            if (fragment != null || !(itemView.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.supportFragmentViews.clear();
                        if (fragment != null) {
                            // A matched fragment must have a context; otherwise this throws with
                            // the given message.
                            Objects.requireNonNull(fragment.getContext(),
                                    "You cannot start a load on a fragment before it is attached or after it is destroyed");
                            if (ThreadUtils.isOnBackgroundThread()) {
                                requestManager = retriever.getForContext(fragment.getContext().getApplicationContext());
                            } else {
                                if (fragment.getActivity() != null) {
                                    // On the main thread the fragment's activity is registered
                                    // with frameWaiter before a manager is taken from the
                                    // fragment's child fragment manager.
                                    retriever.frameWaiter.registerActivity(fragment.getActivity());
                                }
                                androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                requestManager = retriever.getSupportManager(fragment.getContext(), childFragmentManager, fragment,
                                        fragment.isVisible());
                            }
                        } else {
                            // If no fragment owns the row, the manager is scoped to the whole
                            // FragmentActivity.
                            requestManager = retriever.getForFragmentActivity(fragmentActivity);
                        }
                    } else {
                        // This branch repeats the same walk for platform fragments, using
                        // frameworkFragmentViews and the activity's platform fragment manager.
                        retriever.frameworkFragmentViews.clear();
                        retriever.collectFragmentViews(activity.getFragmentManager(), retriever.frameworkFragmentViews);
                        View content = activity.findViewById(android.R.id.content);
                        android.app.Fragment fragment = null;
                        for (; !itemView.equals(content); itemView = (View) itemView.getParent()) {
                            fragment = retriever.frameworkFragmentViews.getOrDefault(itemView, null);
                            if (fragment != null || !(itemView.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.frameworkFragmentViews.clear();
                        if (fragment == null) {
                            requestManager = retriever.getForActivity(activity);
                        } else {
                            // A platform fragment without an activity is rejected with
                            // IllegalArgumentException.
                            if (fragment.getActivity() == null) {
                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                            }
                            if (!ThreadUtils.isOnBackgroundThread()) {
                                if (fragment.getActivity() != null) {
                                    retriever.frameWaiter.registerActivity(fragment.getActivity());
                                }
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                requestManager = retriever.getFrameworkManager(fragment.getActivity(), childFragmentManager, fragment,
                                        fragment.isVisible());
                            } else {
                                requestManager = retriever.getForContext(fragment.getActivity().getApplicationContext());
                            }
                        }
                    }
                } else {
                    requestManager = retriever.getForContext(itemView.getContext().getApplicationContext());
                }
            }
            // The avatar shows the default head image until loaded, is requested at size 300
            // through override, and goes into headImg.
            requestManager.load(rankingDTO.getHeadUrl()).placeholder(R.drawable.ic_login_head_def).override(300).into(rankingViewHolder.binding.headImg);

            boolean isCurUser;
            // A row is marked as the current user when its user id equals the signed-in account's
            // id. Without an account or id, only a row whose own user id is empty matches.
            PbData.AccountInfo accountInfo = BaseApp.instance.accountManager.accountCache.getAccountInfo();
            if (accountInfo != null && !TextUtils.isEmpty(accountInfo.getStrUserId())) {
                isCurUser = rankingDTO.getUserId().equals(accountInfo.getStrUserId());
            } else {
                isCurUser = rankingDTO.getUserId().equals("");
            }

            // The marker's visibility is set both ways so a recycled row does not keep the
            // previous row's state.
            rankingViewHolder.binding.curTv.setVisibility(isCurUser ? View.VISIBLE : View.GONE);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // The row is inflated without attaching to the parent because RecyclerView attaches
            // rows itself.
            return new RankingViewHolder(AppwidgetConstellationMuyuRankingListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        public RankingAdapter(List<MuYuRankingResp.DataDTO.RankingDTO> list) {
            rankingList = list;
        }
    }
}
