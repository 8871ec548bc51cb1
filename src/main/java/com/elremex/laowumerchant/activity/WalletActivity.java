/*
 * Runs the wallet screen: the view model supplies the balance figures, and this activity drives a
 * paged list of the user's jobs. initView binds the view model and sends the request for page 0.
 * It then hands the shared data list to the adapter and adds a scroll listener that raises page
 * and requests again while canLoadMore holds. Each reply arrives in getData, which replaces or
 * appends rows according to page, recomputes canLoadMore and refreshes the list and count label.
 * openOrClose flips vm.isOpen and keeps the arrow and the list visibility in step with it.
 */
package com.elremex.laowumerchant.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.adapter.Wallet2Adapter;
import com.elremex.laowumerchant.bean.JobListByCondition;
import com.elremex.laowumerchant.databinding.ActivityWalletBinding;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.request.GetJobListByConditionRequest;
import com.elremex.laowumerchant.vm.WalletActivityVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Worker/agent wallet: balance and locked amount from the view model, and below them the user's
 * jobs with their total service fee, loaded page by page as the list is scrolled to its end.
 */
public class WalletActivity extends BaseActivity implements OnGetDataListener {

    private ActivityWalletBinding binding;
    private WalletActivityVM vm;
    /**
     * The same list object is handed to the adapter; getData changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<JobListByCondition.RetValBean> data = new ArrayList<>();
    private Wallet2Adapter adapter;
    private GetJobListByConditionRequest getJobList;
    /**
     * Zero-based page index sent with each request; getData reads it to tell the first page, which
     * replaces the rows, from a later one, which is appended.
     */
    private int page;
    /**
     * Starts true so the first scroll to the end can ask for page 1; getData sets it false once a
     * short page arrives, after which scrolling sends no more requests.
     */
    private boolean canLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("我的钱包");
        vm = new WalletActivityVM(this);
        binding.setViewModel(vm);
        getJobList = new GetJobListByConditionRequest(this);
        getJobList.setOnGetDataListener(this);
        // page is still 0 here; the reply comes back through getData because this activity was set
        // as the listener just above.
        getJobList.getJobListByCondition(page);
        adapter = new Wallet2Adapter(this, data, R.layout.item_wallet2);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.setAdapter(adapter);
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Asks for the next page once scrolling stops on the last row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        manager.findLastVisibleItemPosition() == manager.getItemCount() - 1) {
                    if (canLoadMore) {
                        // page is raised before the request, so getData sees page > 0 and appends.
                        // For example, after page 0 returned 15 rows, stopping on row index 14
                        // sends page 1.
                        page++;
                        getJobList.getJobListByCondition(page);
                    }
                }
            }
        });
    }

    @Override
    public void getData(String tag, Object obj) {
        JobListByCondition response = (JobListByCondition) obj;
        // Example: page 0 with 15 rows leaves 15 rows and canLoadMore true; page 1 with 6 rows
        // makes 21 rows and sets canLoadMore false.
        if (page > 0) {
            data.addAll(response.getRetVal());
        } else {
            data.clear();
            data.addAll(response.getRetVal());
        }
        // A page shorter than 15 rows is the last one.
        canLoadMore = response.getRetVal().size() >= 15;
        adapter.notifyDataSetChanged();
        // The count is the number of rows loaded so far, not a total from the server.
        binding.tvCount.setText("交易记录(" + data.size() + ")");
    }

    /**
     * Shows or hides the list, turning the arrow half a turn each time.
     */
    public void openOrClose(View v) {
        // isOpen is read before it is flipped, so an open list turns the arrow back by 180 degrees
        // and a closed one turns it forward.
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
        // Uses the value just flipped at the line above, so an open state shows the list.
        binding.llList.setVisibility(vm.isOpen.get() ? View.VISIBLE : View.GONE);
    }
}
