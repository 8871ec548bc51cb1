/*
 * Backs the register type chooser. chooseCompany and choosePerson set chooseType to 1 or 2, the
 * two button handlers only show a toast, and showAgreement opens a bottom dialog.
 */
package com.elremex.laowumerchant.vm;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableInt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.WindowInfo;
import com.elremex.laowumerchant.dialog.BottomDialog;

public class RegisterChooseViewModel extends BaseViewModel {
    public ObservableInt chooseType = new ObservableInt();

    public RegisterChooseViewModel(Context context) {
        super(context);
    }

    public void companyButton(View view) {
        Toast.makeText(context, "companyButton", Toast.LENGTH_SHORT).show();
    }

    public void personButton(View view) {
        Toast.makeText(context, "PersonButton", Toast.LENGTH_SHORT).show();
    }

    public void chooseCompany(View view) {
        chooseType.set(1);
    }

    public void choosePerson(View view) {
        chooseType.set(2);
    }

    /**
     * Sizes the dialog to the full window width and to the height declared on rl_dialog; the cast
     * means context must be an Activity.
     */
    public void showAgreement(View view) {
        final BottomDialog dialog = new BottomDialog(context);
        dialog.setContentView(R.layout.dialog_agreement);
        RelativeLayout relativeLayout = dialog.findViewById(R.id.rl_dialog);

        ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
        WindowInfo windowInfo = new WindowInfo((Activity) context);
        dialog.getWindow().setLayout(windowInfo.getWindowWidth(), params.height);
        dialog.show();
    }
}
