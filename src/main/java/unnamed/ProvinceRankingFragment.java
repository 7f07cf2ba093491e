package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The province ranking page the wooden-fish ranking opens (through SDKFunctionActivity, with the
 * widget ids as arguments). Its content is not part of the app's code here.
 */
public class ProvinceRankingFragment extends Fragment {
}
