/*
 * Checks that the change-password layout's two-way binding on its old-password field writes typed
 * text only into the view model set last. This holds even after binding passes run with no model,
 * with an earlier model, with the new one, and after a full invalidation.
 */
package com.elremex.laowumerchant.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.vm.ChangePasswordActivityVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ActivityChangePasswordBindingTest {

    @Test
    public void typingReachesOnlyTheCurrentViewModelWhateverPassesRanBefore() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityChangePasswordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.activity_change_password, null, false);
        binding.executePendingBindings(); // a pass before any view model is set
        ChangePasswordActivityVM first = new ChangePasswordActivityVM(app);
        binding.setViewModel(first);
        binding.executePendingBindings();
        ChangePasswordActivityVM next = new ChangePasswordActivityVM(app);
        binding.setViewModel(next);
        binding.executePendingBindings();
        // Forces every binding to rerun with the second model, so any listener left over from the
        // first model would show up in the check below.
        binding.invalidateAll();
        binding.executePendingBindings();

        ((EditText) ((ViewGroup) binding.getRoot()).getChildAt(1)).setText("old111");
        assertEquals("old111", next.oldPass.get());
        // The replaced model's field keeps its initial null.
        assertNull(first.oldPass.get());
    }
}
