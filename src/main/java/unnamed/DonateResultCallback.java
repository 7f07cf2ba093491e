package unnamed;

import android.widget.Toast;

import com.jalnezo.comm.widget.global.app.bean.MuYuRankingResp;
import com.xxxlin.core.utils.ToastUtils;

/**
 * The answer to a donation: the donate button is enabled again; success reloads the ranking,
 * otherwise the server's or the HTTP message shows.
 */
public class DonateResultCallback implements ApiCallback<MuYuRankingResp> {
    private final MuYuRankingFragment fragment;

    public DonateResultCallback(MuYuRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiCall<MuYuRankingResp> call, ApiResponse<MuYuRankingResp> response) {
        // Re-enabled on every outcome, so the user can donate again after a failure.
        fragment.binding.donateBtn.setEnabled(true);
        // No body means the HTTP call failed; its status message shows.
        if (response.body == null) {
            ToastUtils.show(response.message(), Toast.LENGTH_SHORT);
        } else if (response.body.getCode() == 0) {
            fragment.loadRanking();
        } else {
            ToastUtils.show(response.body.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(ApiCall<MuYuRankingResp> call, Throwable th) {
        fragment.binding.donateBtn.setEnabled(true);
        ToastUtils.show(th.getMessage(), Toast.LENGTH_SHORT);
    }
}
