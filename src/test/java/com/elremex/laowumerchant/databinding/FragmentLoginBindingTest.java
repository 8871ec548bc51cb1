/*
 * Checks that the login fragment's two-way binding on its phone field, et1, writes typed text only
 * into the view model set last, after the same series of binding passes as the change-password
 * test. getCode on each model tells which one holds the phone text.
 */
package com.elremex.laowumerchant.databinding;

import android.content.Context;
import android.view.LayoutInflater;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.vm.LoginPasswordFragmentVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FragmentLoginBindingTest {

    @Test
    public void typingReachesOnlyTheCurrentViewModelWhateverPassesRanBefore() {
        Context app = RuntimeEnvironment.getApplication();
        FragmentLoginBinding binding = FragmentLoginBinding.inflate(LayoutInflater.from(app));
        binding.executePendingBindings(); // a pass before any view model is set
        LoginPasswordFragmentVM first = new LoginPasswordFragmentVM(app);
        binding.setViewModel(first);
        binding.executePendingBindings();
        LoginPasswordFragmentVM next = new LoginPasswordFragmentVM(app);
        binding.setViewModel(next);
        binding.executePendingBindings();
        // Reruns every binding with the second model, so a listener still tied to the first model
        // would also update it.
        binding.invalidateAll();
        binding.executePendingBindings();

        binding.et1.setText("123");
        // The second model received "123", a malformed number, so it refuses with the wrong-number
        // toast.
        next.getCode(binding.tvGetSms);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        first.getCode(binding.tvGetSms);
        // The first model never received the text, so it answers with the enter-your-phone hint.
        assertEquals(app.getString(R.string.login_hint_phone), ShadowToast.getTextOfLatestToast());
    }
}
