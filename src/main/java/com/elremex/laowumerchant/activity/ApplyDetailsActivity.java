/*
 * Shows one application record. GetApplyRecordDetailRequest fetches it by id each time the screen
 * resumes, and getData, the listener callback, refills the two lists the adapters were built over
 * and then notifies each adapter. The adapters hold references to progress and deals, so those
 * lists are only cleared and refilled here, never replaced, and any change to them needs a
 * matching notify call.
 */
package com.elremex.laowumerchant.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.adapter.DealsAdapter;
import com.elremex.laowumerchant.adapter.RecordAdapter;
import com.elremex.laowumerchant.bean.RecordDetailBean;
import com.elremex.laowumerchant.databinding.ToolBarBinding;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.request.GetApplyRecordDetailRequest;
import com.elremex.laowumerchant.router.MakeCollectionActivityRouter;
import com.elremex.laowumerchant.router.WithdrawalAmountActivityRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * One application record (extra "id"): its progress steps and its payment records, reloaded on
 * every resume so a payment requested or a withdrawal applied for from here shows on return.
 */
public class ApplyDetailsActivity extends BaseActivity implements OnGetDataListener {

    private int id;
    private GetApplyRecordDetailRequest getRecord;
    private List<RecordDetailBean.RetValBean.ProgressListBean> progress = new ArrayList<>();
    private List<RecordDetailBean.RetValBean.ExchangeInfoBean> deals = new ArrayList<>();
    private RecordAdapter recordAdapter;
    private DealsAdapter dealsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_details);
        initView();
    }

    private void initView() {
        ToolBarBinding toolbar = ToolBarBinding.bind(findViewById(R.id.toolbar));
        toolbar.title.setText("应聘详情");
        // -1 marks a missing id extra; it is sent to the server unchecked.
        id = getIntent().getIntExtra("id", -1);
        // Created in initView from onCreate because onResume, which runs after it, calls getRecord
        // straight away.
        getRecord = new GetApplyRecordDetailRequest(this);
        getRecord.setOnGetDataListener(this);
        recordAdapter = new RecordAdapter(this, progress, R.layout.item_record);
        RecyclerView recyclerRecord = findViewById(R.id.recycler_record);
        recyclerRecord.setLayoutManager(new LinearLayoutManager(this));
        recyclerRecord.setNestedScrollingEnabled(false);
        recyclerRecord.setAdapter(recordAdapter);
        dealsAdapter = new DealsAdapter(this, deals, R.layout.item_deal);
        RecyclerView recyclerDeal = findViewById(R.id.recycler_deal);
        recyclerDeal.setLayoutManager(new LinearLayoutManager(this));
        recyclerDeal.setNestedScrollingEnabled(false);
        recyclerDeal.setAdapter(dealsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getRecord.getRecord(id);
    }

    @Override
    public void getData(String flag, Object data) {
        // The data is cast to RecordDetailBean whatever the flag is, so every callback from this
        // request must carry that type; getProgressList and getExchangeInfo must return
        // collections, since addAll needs one.
        RecordDetailBean.RetValBean record = ((RecordDetailBean) data).getRetVal();
        // Clearing before adding keeps a reload on resume from appending a second copy of the rows
        // already shown.
        progress.clear();
        progress.addAll(record.getProgressList());
        recordAdapter.notifyDataSetChanged();
        deals.clear();
        deals.addAll(record.getExchangeInfo());
        dealsAdapter.notifyDataSetChanged();
    }

    /**
     * 发起收款 for this application.
     */
    public void makeCollection(View v) {
        // Passes on the same record id, including -1 when the extra was missing.
        new MakeCollectionActivityRouter().open(this, id);
    }

    /**
     * 申请提现 for this application.
     */
    public void withdraw(View v) {
        new WithdrawalAmountActivityRouter().open(this, id);
    }
}
