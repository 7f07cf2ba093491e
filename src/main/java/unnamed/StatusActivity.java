/*
 * Activity that shows the phone sign-in layout and signs in with the typed number when the
 * next-step button is tapped. A successful sign-in stores the account in the app's account cache.
 * It then sends a "login" event to the widget whose serial id came in the launching intent, and
 * closes the page.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.databinding.FragmentLoginPhoneBinding;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.proto.PbData;

import login.SignInService;

/**
 * The sign-in page a widget's status opens: signs in with the phone number typed, keeps the
 * account in the app and redraws the widget.
 */
public class StatusActivity extends AppCompatActivity {
    public FragmentLoginPhoneBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentLoginPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.nextStepBtn.setOnClickListener(v -> signIn(binding.phoneEt.getText().toString()));
    }

    private void signIn(String phone) {
        PbData.AccountInfo account = SignInService.signIn(phone);
        // When no account comes back, the page stays open for another try.
        if (account == null) {
            return;
        }
        BaseApp.instance.accountManager.accountCache.setAccountInfo(account);
        String widgetKey = getIntent().getStringExtra(SDKFunctionActivity.EXTRA_SERIAL_ID);
        // Without a serial id in the intent, no widget is sent the event.
        if (widgetKey != null) {
            AppWidgetCenter.INSTANCE.sendEvent(widgetKey, "login", null);
        }
        finish();
    }
}
