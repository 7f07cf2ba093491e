package com.example.raccoon.dialogwidget.app.activity.main.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.databinding.FragmentMainProfileBinding;

import unnamed.UpdateCallback;

/**
 * The profile tab; shows the app's version.
 */
public class ProfileFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMainProfileBinding binding = FragmentMainProfileBinding.inflate(inflater, container, false);
        binding.versionInfoTv.setText(UpdateCallback.currentVersion(getContext()));
        return binding.getRoot();
    }
}
