package unnamed;

import com.jalnezo.comm.widget.global.app.bean.AppVersionRespBody;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;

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
}
