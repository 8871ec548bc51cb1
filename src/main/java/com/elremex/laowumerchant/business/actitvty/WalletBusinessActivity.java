/*
 * Shows the user's transaction records as a paged list. HomeBusinessFragmentRequest fetches each
 * page with fixed filters, and the result comes back through getData, which fills the data list
 * that the adapter also holds. The page counter and canLoadMore flag, shared between the scroll
 * listener and getData, keep at most one load in flight and stop loading at the end. openOrClose
 * flips the view model's isOpen flag and turns the arrow to match.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.bean.ApplyRecordList;
import com.elremex.laowumerchant.business.adapter.WalletBusinessAdapter;
import com.elremex.laowumerchant.business.request.HomeBusinessFragmentRequest;
import com.elremex.laowumerchant.business.vm.WalletBusinessActivityVM;
import com.elremex.laowumerchant.databinding.ActivityWalletBusinessBinding;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletBusinessActivity extends BaseActivity implements OnGetDataListener {

    private ActivityWalletBusinessBinding binding;
    private WalletBusinessActivityVM vm;
    private List<ApplyRecordList.RetValBean> data = new ArrayList<>();
    private WalletBusinessAdapter adapter;
    private HomeBusinessFragmentRequest getCompleteOrder;
    /**
     * Starts at 0: page 0 replaces the list, and any higher page is appended.
     */
    private int page;
    private boolean canLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_business);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("我的钱包");
        getCompleteOrder = new HomeBusinessFragmentRequest(this);
        getCompleteOrder.setOnGetDataListener(this);
        getDealInfo(page);
        vm = new WalletBusinessActivityVM(this);
        binding.setViewModel(vm);
        // The adapter keeps this same list instance, so getData must change data in place with
        // clear and addAll, never reassign it, before calling notifyDataSetChanged.
        adapter = new WalletBusinessAdapter(this, data, R.layout.item_wallet_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.setAdapter(adapter);
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only once scrolling stops on the last item; canLoadMore is off while
                // the page is pending and set back to true on every response, so a later idle at
                // the bottom can ask for the following page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        manager.findLastVisibleItemPosition() == manager.getItemCount() - 1) {
                    if (canLoadMore) {
                        canLoadMore = false;
                        // The page is advanced before the request. It is not rolled back when a
                        // page comes back empty; that case only turns canLoadMore off.
                        page++;
                        getDealInfo(page);
                    }
                }
            }
        });
    }

    /**
     * Every request uses the same filters, isAgent -1 and applyStatus 3, and only the page number
     * varies.
     */
    public void getDealInfo(int pageNo) {
        Map map = new HashMap();
        map.put("isAgent", -1);
        map.put("applyStatus", 3);
        getCompleteOrder.getApplyRecordList(map, pageNo);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getData(String tag, Object obj) {
        // Reset first so every response ends the pending state; the branches below may then turn
        // loading off again.
        canLoadMore = true;
        ApplyRecordList response = (ApplyRecordList) obj;
        // For an appended page, an empty result marks the end of the records and blocks further
        // scroll loads.
        if (page > 0) {
            if (response.getRetVal().size() != 0) {
                data.addAll(response.getRetVal());
            } else {
                canLoadMore = false;
            }
        } else {
            data.clear();
            data.addAll(response.getRetVal());
            // The label is written only for page 0, so it counts the first page's records and does
            // not change when later pages are appended.
            binding.tvCount.setText("所有交易款记录(" + data.size() + "）");
            // A first page with fewer than 15 records ends paging; for example, 9 records gives
            // false, while 15 gives true and allows a scroll load.
            canLoadMore = data.size() < 15 ? false : true;
        }
        adapter.notifyDataSetChanged();
        // The empty-state view shows only when no records are held at all.
        binding.listNoData.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * rotationBy turns the arrow relative to its current angle, so -180 when open and +180 when
     * closed alternate its direction. The flag is flipped after the animation starts, based on its
     * state before the tap.
     */
    public void openOrClose(View v) {
        if (vm.isOpen.get()) {
            ViewCompat.animate(binding.imArrow)
                    .rotationBy(-180f)
                    .setDuration(300)
                    .start();
        } else {
            ViewCompat.animate(binding.imArrow)
                    .rotationBy(180f)
                    .setDuration(300)
                    .start();
        }
        vm.isOpen.set(!vm.isOpen.get());
    }
}
