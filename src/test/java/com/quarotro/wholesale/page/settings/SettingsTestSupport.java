package com.quarotro.wholesale.page.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quarotro.wholesale.http.WholeSaleServiceApi;
import com.quarotro.wholesale.page.login.StartTestSupport;

/**
 * Steps shared by the settings and statistics screen tests: waiting for a screen (fragment) to show;
 * logging in with any account through the login screen (login, mustLogin) or on the API come from
 * StartTestSupport.
 */
public final class SettingsTestSupport extends StartTestSupport {

    private SettingsTestSupport() {
    }

    /** The app's API on the backend stand-in, logged in with this account (userType 1 boss, 3 staff). */
    public static WholeSaleServiceApi apiAs(String user, String password, int userType) {
        return api(user, password, userType);
    }

    /** Waits until a fragment of this class is added, has its view and is visible, and answers it. */
    public static <T extends Fragment> T shown(FragmentActivity main, Class<T> cls) throws InterruptedException {
        waitFor(cls.getSimpleName() + " shown", () -> {
            T f = find(main.getSupportFragmentManager(), cls);
            return f != null && f.getView() != null && f.isVisible();
        }, 10000);
        idle(200);
        return find(main.getSupportFragmentManager(), cls);
    }
}
