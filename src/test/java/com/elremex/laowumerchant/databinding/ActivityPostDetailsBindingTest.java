/*
 * Checks that values set on PostDetailsActivityVM's observable fields reach the post-details views
 * only after the main looper runs. The service fee shows with a prefix and unit, and isAgent
 * switches tv_agent between VISIBLE and GONE. After setViewModel swaps in a new model, the old
 * model's changes no longer reach the views.
 */
package com.elremex.laowumerchant.databinding;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.vm.PostDetailsActivityVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityPostDetailsBindingTest {

    @Test
    public void theViewModelsValuesAndItsLaterChangesReachTheViewsWhenTheLooperRuns() {
        ActivityPostDetailsBinding binding = ActivityPostDetailsBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        PostDetailsActivityVM vm = new PostDetailsActivityVM(RuntimeEnvironment.getApplication());
        vm.workName.set("焊工");
        vm.serviceFee.set("300");
        vm.isAgent.set(true);
        binding.setViewModel(vm);
        // Bindings run on the main looper, so it must be idled before the views show the model's
        // values.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("焊工", binding.tvWorkName.getText().toString());
        // The raw fee "300" is shown wrapped as 服务费：300元.
        assertEquals("服务费：300元", binding.tvServiceFee.getText().toString());
        View agent = binding.getRoot().findViewById(R.id.tv_agent);
        assertEquals(View.VISIBLE, agent.getVisibility());

        vm.workName.set("电工");
        vm.isAgent.set(false);
        // Until the looper runs, the view still shows the old value, so changes are applied later,
        // not at set time.
        assertEquals("焊工", binding.tvWorkName.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("电工", binding.tvWorkName.getText().toString());
        // isAgent false hides tv_agent with GONE, so it takes no space.
        assertEquals(View.GONE, agent.getVisibility());

        // A replaced view model no longer drives the views.
        PostDetailsActivityVM next = new PostDetailsActivityVM(RuntimeEnvironment.getApplication());
        next.workName.set("木工");
        binding.setViewModel(next);
        // A change on the replaced model after the swap must not overwrite the new model's value.
        vm.workName.set("瓦工");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("木工", binding.tvWorkName.getText().toString());
    }
}
