/*
 * Lets a new user choose which kind of account to register, company or worker, and then opens the
 * matching registration screen. Both choice images are loaded as circles. The view model holds the
 * chosen type, and the router is opened with that stored value. The layout reaches the view model
 * and this fragment through its binding variables.
 */
package com.elremex.laowumerchant.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.databinding.FragmentChooseRegisterBinding;
import com.elremex.laowumerchant.picasso.CircleTransform;
import com.elremex.laowumerchant.router.RegisterActivityRouter;
import com.elremex.laowumerchant.vm.RegisterChooseViewModel;

/**
 * 注册选择身份的Fragment
 */

public class RegisterChooseFragment extends BaseLasyFragment {

    private FragmentChooseRegisterBinding binding;
    private RegisterChooseViewModel vm;

    private RegisterActivityRouter router;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_register, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Holds `chooseType`, which both button handlers write before opening the router.
        vm = new RegisterChooseViewModel(getActivity());
        router = new RegisterActivityRouter();
        // Both images are drawn from app resources and cut to circles by CircleTransform.
        Picasso.with(getActivity())
                .load(R.drawable.business)
                .transform(new CircleTransform())
                .into(binding.imBusiness);

        Picasso.with(getActivity())
                .load(R.drawable.worker)
                .transform(new CircleTransform())
                .into(binding.imWorker);

        binding.setViewModel(vm);
        // Gives the layout a reference to this fragment so that its bound handlers can call the
        // button methods below.
        binding.setFragment(this);
    }

    // 1 = company
    public void companyButton(View view) {
        // Stores the type first; the router is then opened with the value read back from the view
        // model, here 1.
        vm.chooseType.set(1);
        router.open(getActivity(),vm.chooseType.get());
    }

    // 2 = worker
    public void personButton(View view) {
        // Same order as companyButton, but with type 2.
        vm.chooseType.set(2);
        router.open(getActivity(),vm.chooseType.get());
    }

    private void jumpTo() {
        vm.chooseType.get();
    }
}
