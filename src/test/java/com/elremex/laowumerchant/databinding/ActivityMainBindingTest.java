/*
 * Inflates activity_main through DataBindingUtil and checks that the generated fields point at the
 * right views, including the bottom bar binding for the included layout. It also checks that
 * DataBindingUtil.getBinding maps each root back to its own binding object.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.elremex.laowumerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainBindingTest {

    @Test
    public void mapBindingsFillsTheRootThePagerAndTheIncludedBottomBar() {
        ActivityMainBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.activity_main, null, false);

        // The layout's root view is itself the mainView field.
        assertSame(binding.getRoot(), binding.mainView);
        assertEquals(R.id.view_page, binding.viewPage.getId());
        assertEquals(R.id.im_home, binding.bottom.imHome.getId());
        assertEquals(R.id.tv_message, binding.bottom.tvMessage.getId());
        assertEquals(R.id.all_unread_number, binding.bottom.allUnreadNumber.getId());
        // The included bottom bar's root is a direct child of the main view.
        assertSame(binding.mainView, binding.bottom.getRoot().getParent());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertSame(binding.bottom, DataBindingUtil.getBinding(binding.bottom.getRoot()));
    }
}
