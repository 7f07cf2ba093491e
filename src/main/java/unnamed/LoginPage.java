package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.R;

/** The status asking to sign in; its tap carries flag "login" (the sign-in page). */
public class LoginPage extends StatusPage {

    public LoginPage(BaseWidget widget, int textColor, int style) {
        super(widget, textColor, style);
    }

    @Override
    public void onRender(int textColor) {
        setImageViewResource(R.id.status_img, R.drawable.img_status_login);
        showMessage(context.getString(R.string.please_login), textColor);
        // The whole status layout is the tap target, not just its image or text.
        setClickIntent(R.id.comm_status_layout, new Intent().putExtra("flag", "login"));
    }
}
