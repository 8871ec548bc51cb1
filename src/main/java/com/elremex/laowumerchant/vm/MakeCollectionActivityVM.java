/*
 * Collects the fee type and amount for a job and submits them as one exchange record. The popup
 * from chooseFeeType sets feeType and the summary label together, and the watcher copies the typed
 * amount. addExchange sends the fee type, amount and jobId. The view model listens to its own
 * request and, on any reply, shows a toast and closes the hosting activity.
 */
package com.elremex.laowumerchant.vm;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.MakeCollectionActivity;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.request.AddExchangeRecordRequest;

public class MakeCollectionActivityVM extends BaseViewModel implements OnGetDataListener {
    /**
     * Sent with the record as the job id; stays 0 unless the page sets it.
     */
    public ObservableInt jobId=new ObservableInt();
    //款项类型
    private int feeType=1;
    //款项名称
    public ObservableField<String> summary=new ObservableField<>();
    //款项金额
    private ObservableField<String> amount=new ObservableField<>();

    private AddExchangeRecordRequest addExchangeRecord;
    public MakeCollectionActivityVM(Context context) {
        super(context);
        summary.set("保证金");
        addExchangeRecord=new AddExchangeRecordRequest(context);
        addExchangeRecord.setOnGetDataListener(this);
    }

    public MyTextWatcher inputAmount=new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            amount.set(s.toString());
        }
    };

    //选择款项（保证金、面试费、签证费、代理费）
    public void chooseFeeType(View view){
        // A new popup is built on each tap; each option sets the fee type and its label and
        // dismisses it.
        PopupWindow window=new PopupWindow(context);
        window.setContentView(LayoutInflater.from(context).inflate(R.layout.pop_fee_type,null));
        window.setOutsideTouchable(true);
        // Shown 10 pixels below the tapped view; a touch outside closes it without changing the
        // fee type.
        window.showAsDropDown(view,0,10);
        TextView tv_1=window.getContentView().findViewById(R.id.tv_1);
        TextView tv_2=window.getContentView().findViewById(R.id.tv_2);
        TextView tv_3=window.getContentView().findViewById(R.id.tv_3);
        TextView tv_4=window.getContentView().findViewById(R.id.tv_4);
        tv_1.setOnClickListener(v -> {
            summary.set("保证金");
            feeType=1;
            window.dismiss();
        });
        tv_2.setOnClickListener(v -> {
            summary.set("面试费");
            feeType=2;
            window.dismiss();
        });
        tv_3.setOnClickListener(v -> {
            summary.set("签证费");
            feeType=3;
            window.dismiss();
        });
        tv_4.setOnClickListener(v -> {
            summary.set("代理费");
            // AddExchangeRecordRequest numbers 代理费 5 (4 is 尾款).
            feeType=5;
            window.dismiss();
        });
    }

    //发起交换记录
    public void addExchange(View view){
        if (feeType==-1){
            Toast.makeText(context, "请选择收款类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only emptiness is checked here; the text is passed on as typed, with no numeric check.
        if (TextUtils.isEmpty(amount.get())){
            Toast.makeText(context, "请填写数字", Toast.LENGTH_SHORT).show();
            return;
        }
        addExchangeRecord.addExchange(feeType,amount.get(),jobId.get());
    }

    @Override
    public void getData(String tag, Object data) {
        // Runs for any reply of the exchange request; the cast needs this view model to be built
        // with a MakeCollectionActivity as its context, or it throws ClassCastException.
        Toast.makeText(context, "已发起", Toast.LENGTH_SHORT).show();
        ((MakeCollectionActivity)context).finish();
    }
}
