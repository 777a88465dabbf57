/*
 * Tests CipherStrengthActivity, launched directly, against accounts kept in Store. The success
 * case first sets a weak password, changes it, and waits for the success panel. It then taps home
 * and checks the signed-in user and a new push-settings record. The refusal case checks the inline
 * hints for a mismatch and a wrong old password, and that the kept password and started screens
 * stay unchanged.
 */
package com.Wf.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.UserCenter;
import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.login.CipherStrengthActivity;
import com.Wf.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forced change of a weak password, then the sign-in. Nothing in the app starts
 * CipherStrengthActivity; the tests open it with the extra it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class CipherStrengthTest extends LoginTestSupport {

    /**
     * Launches the screen with LOGIN_NAME as its only extra.
     */
    private static CipherStrengthActivity open(String loginName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CipherStrengthActivity.class);
        intent.putExtra(CipherStrengthActivity.LOGIN_NAME, loginName);
        return launch(intent);
    }

    /**
     * Types the old, new and confirmation passwords in that order, then taps confirm, which
     * triggers validation.
     */
    private static void enter(CipherStrengthActivity screen, String old, String pwd, String again) {
        type(screen, R.id.cipher_strength_old_pwd, old);
        type(screen, R.id.cipher_strength_new_pwd, pwd);
        type(screen, R.id.cipher_strength_confirm_pwd, again);
        tap(screen, R.id.cipher_strength_confirm);
    }

    @Test
    public void changeTheWeakPasswordThenSignIn() {
        // The stored password is set to the weak one first so that the typed old password matches
        // it.
        account("wangwu").addProperty("password", "abc123");
        CipherStrengthActivity screen = open("wangwu");
        enter(screen, "abc123", "Strong@2024", "Strong@2024");
        waitFor("the success panel", () -> screen.findViewById(R.id.cipher_strength_success).getVisibility() == View.VISIBLE);
        assertEquals("Strong@2024", Store.str(account("wangwu"), "password"));

        tap(screen, R.id.cipher_strength_home);
        Intent next = waitForStarted(screen);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Going home leaves wangwu signed in through UserCenter, and a pushSettings record exists
        // for that account's registration number.
        assertTrue(UserCenter.shareInstance().isLogin());
        assertEquals("wangwu", UserCenter.shareInstance().getUser().loginName);
        assertTrue(Store.find("pushSettings", "regNo", "R20200003") != null);
    }

    @Test
    public void aWrongOldPasswordOrAMismatchIsRefused() {
        CipherStrengthActivity screen = open("zhangsan");
        TextView confirmHint = screen.findViewById(R.id.cipher_strength_confirm_pwd_hint);
        // The mismatch is shown without waiting, while the wrong old password needs a wait for the
        // backend reply.
        enter(screen, "Abc@123456", "Strong@2024", "Strong@2025");
        assertEquals(View.VISIBLE, confirmHint.getVisibility());
        assertEquals("两次输入密码不一致", confirmHint.getText().toString());

        TextView oldHint = screen.findViewById(R.id.cipher_strength_old_pwd_hint);
        enter(screen, "Wrong@123456", "Strong@2024", "Strong@2024");
        waitFor("the old password refused", () -> oldHint.getVisibility() == View.VISIBLE);
        assertEquals("密码错误", oldHint.getText().toString());
        // Neither attempt changes the kept password or starts another screen.
        assertEquals("Abc@123456", Store.str(account("zhangsan"), "password"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
