package unnamed;

import android.net.Uri;

import com.jalnezo.comm.widget.global.app.bean.AppVersionRespBody;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;
import com.jalnezo.comm.widget.global.app.bean.MuYuRankingResp;
import com.jalnezo.comm.widget.global.app.bean.MuyuDonateReqBody;
import com.jalnezo.widget.interesting.data.Constellation;

/**
 * The backend's endpoints, one method each.
 */
public class ApiService {
    public ApiCall<GoodsListRespBody> getGoodsList() {
        return new ApiCall<>("goods/list", null, GoodsListRespBody.class);
    }

    public ApiCall<AppVersionRespBody> getLatestVersion() {
        return new ApiCall<>("app/version", null, AppVersionRespBody.class);
    }

    /** A sign's horoscope; day is "today" or yyyyMMdd. */
    public ApiCall<Constellation> getConstellation(String name, String day) {
        // Both values are URL-encoded, so a name with spaces or non-ASCII letters stays a single
        // parameter.
        return new ApiCall<>("constellation/get?name=" + Uri.encode(name) + "&type=" + Uri.encode(day),
                null, Constellation.class);
    }

    /** The wooden-fish ranking, with the signed-in user's own standing. */
    public ApiCall<MuYuRankingResp> getMuYuRanking() {
        // The user comes from the User-Id header that ApiCall adds. When signed out, none is sent.
        return new ApiCall<>("muyu/ranking", null, MuYuRankingResp.class);
    }

    /** Adds the body's knocks to the signed-in user's total. */
    public ApiCall<MuYuRankingResp> donateGongde(MuyuDonateReqBody body) {
        // A non-null body makes this call a POST of that body as JSON.
        return new ApiCall<>("muyu/donate", body, MuYuRankingResp.class);
    }
}
