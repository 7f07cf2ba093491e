// Stand-in for the app's sign-in service (phone sign-in): accepts any non-empty phone number and
// answers with the account whose user id is that number. The sign-in page (StatusActivity) calls it.
package login;

import com.jalnezo.proto.PbData;

public class SignInService {

    /** The account for phone, null when no number is given. */
    public static PbData.AccountInfo signIn(String phone) {
        return phone == null || phone.trim().isEmpty() ? null : new PbData.AccountInfo(phone.trim());
    }
}
