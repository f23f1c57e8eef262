/*
 * Shows the return-tax section of the order screen. It inflates its layout, binds the userMessage
 * and tax views to fields through ButterKnife, and opens ReturnTaxActivity when the tax text is
 * tapped.
 */
package cn.evmerix.tongGuangYi.ui.order.placeOrder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evmerix.base.base.BaseFragment;
import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.ui.order.placeOrder.ReturnTaxActivity;
import cn.evmerix.tongGuangYi.view.fillFromView.FillFromView;

public class ReturnTaxFragment extends BaseFragment {

    @BindView(R.id.userMessage)
    FillFromView userMessage;
    @BindView(R.id.tax)
    TextView tax;

    /**
     * Builds the fragment with no arguments Bundle, so callers pass no state in.
     */
    public static Fragment create() {
        ReturnTaxFragment fragment = new ReturnTaxFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_return_tax, container, false);

        // Binding has to come after inflation so that the @BindView fields and the @OnClick
        // handler attach to views in this layout.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Only the tax view is registered, so the switch has a single case.
     */
    @OnClick(R.id.tax)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tax:
                startActivity(new Intent(getActivity(), ReturnTaxActivity.class));
                break;
        }
    }
}
