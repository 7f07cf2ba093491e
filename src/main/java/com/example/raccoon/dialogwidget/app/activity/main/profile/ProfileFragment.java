/*
 * Builds the profile page from its own binding instead of the home layout, since onCreateView here
 * does not call the parent's. The update and FAQ rows reuse the inherited confirmUpdate and
 * confirmFaq. Two views open the purchase screen, and the sign-in text opens StatusActivity.
 * onResume rereads the cached account each time the page comes back, so a sign-in made elsewhere
 * shows on return.
 */
package com.example.raccoon.dialogwidget.app.activity.main.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.databinding.FragmentMainProfileBinding;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.proto.PbData;

import unnamed.StatusActivity;
import unnamed.UpdateCallback;

/**
 * The profile tab: sign-in state, purchase, the home tab's update check and FAQ (a HomeFragment,
 * so their listeners serve it too) and the app's version.
 */
public class ProfileFragment extends HomeFragment {
    public FragmentMainProfileBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainProfileBinding.inflate(inflater, container, false);
        binding.versionInfoTv.setText(UpdateCallback.currentVersion(getContext()));
        binding.checkUpdateLayout.setOnClickListener(v -> confirmUpdate());
        binding.faqLayout.setOnClickListener(v -> confirmFaq());
        // One listener shared by the purchase row and the see button.
        View.OnClickListener purchase = v -> startActivity(new Intent(getContext(), PurchaseActivity.class));
        binding.purchaseLayout.setOnClickListener(purchase);
        binding.goToSeeSeeBtn.setOnClickListener(purchase);
        binding.clickLoginTv.setOnClickListener(v -> startActivity(new Intent(getContext(), StatusActivity.class)));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, after onCreateView has set binding; null means signed out.
        PbData.AccountInfo account = BaseApp.instance.accountManager.accountCache.getAccountInfo();
        // Exactly one of the two layouts is visible.
        binding.noLoginLayout.setVisibility(account == null ? View.VISIBLE : View.GONE);
        binding.loggedLayout.setVisibility(account == null ? View.GONE : View.VISIBLE);
        if (account != null) {
            binding.profileAccountTv.setText(getString(R.string.profile_account, account.getStrUserId()));
        }
    }
}
