/*
 * Exercises the app's network layer against the test backend through one call,
 * UserService.getAuthCount. It checks the headers, parameters and signature of a request, a
 * refresh-and-retry when the token has expired, and a logout plus login screen when the server no
 * longer knows the token. requestAuthCount appends the answer's init to answers and waitForAnswer
 * polls that buffer, so a test sees success only through it.
 */
package com.eldatro.loan.shell;

import com.eldatro.loan.AppTestCase;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendServer;
import com.eldatro.loan.backend.BackendState;
import com.eldatro.loan.module.user.ui.activity.LoginAct;
import com.eldatro.loan.network.api.UserService;

import org.junit.Test;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ConfigItem;
import unnamed.DataStore;
import unnamed.LoginHelper;
import unnamed.NetworkCallback;
import unnamed.UserInfo2;

import static com.eldatro.loan.TestSupport.loginNewUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class NetworkCoreTest extends AppTestCase {

    /**
     * JUnit builds a new instance for each test, so the buffer starts empty, and empty means
     * onSuccess has not run.
     */
    private final StringBuilder answers = new StringBuilder();

    // asks the backend for the user's auth count; the answer's init is appended to answers
    private void requestAuthCount() {
        ApiClient.create(UserService.class).getAuthCount().enqueue(new NetworkCallback<ApiResponse<ConfigItem>>() {
            @Override
            public void onSuccess(Call<ApiResponse<ConfigItem>> call, Response<ApiResponse<ConfigItem>> response) {
                // Runs only on success; the login-needed test checks that the buffer stays empty.
                answers.append(response.body().getData().getInit());
            }
        });
    }

    private boolean waitForAnswer() {
        return TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return answers.length() > 0;
            }
        }, 5000);
    }

    @Test
    public void signedRequestReachesBackendAndOnSuccess() throws Exception {
        BackendState.User user = loginNewUser();
        requestAuthCount();
        assertTrue(waitForAnswer());
        assertEquals("0", answers.toString());

        BackendServer.Request request = TestSupport.backend().lastRequest("act/user/count.htm");
        assertEquals("Android", request.header("User-Agent"));
        assertEquals(user.token, request.header("token"));
        assertEquals("2", request.param("mobileType"));
        assertEquals(String.valueOf(user.userId), request.param("userId"));
        assertNotNull(request.param("versionNumber"));
        StringBuilder signed = new StringBuilder();
        // Recomputes the signature: TreeMap sorts the parameters by key, and they are joined as
        // key=value with "|" between them, so {b=2, a=1} gives a=1|b=2.
        for (Map.Entry<String, String> e : new TreeMap<String, String>(request.params).entrySet()) {
            signed.append(signed.length() > 0 ? "|" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        // The MD5 input is the sign secret, then the token, then the joined parameters, in that
        // order.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("YOUR_SIGN_SECRET" + user.token + signed).getBytes("UTF-8"));
        // %032X pads the unsigned digest to 32 uppercase hex digits, keeping the leading zeros
        // that BigInteger drops.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), request.header("signMsg"));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRetried() {
        BackendState.User user = loginNewUser();
        String oldToken = user.token;
        // From here the backend treats this phone's current token as expired.
        TestSupport.state().expireToken(user.phone);

        requestAuthCount();
        assertTrue(waitForAnswer());
        assertEquals("0", answers.toString());
        UserInfo2 stored = DataStore.getInstance().get(UserInfo2.class);
        assertNotEquals(oldToken, stored.getToken());
        // The backend's user object now holds the refreshed token, and the app's stored user must
        // carry the same one.
        assertEquals(user.token, stored.getToken());
        assertEquals(user.phone, stored.getMobile());
    }

    @Test
    public void loginNeededCodeLogsOutAndOpensLogin() {
        loginNewUser();
        // the server no longer knows this token: 412
        DataStore.getInstance().put("isLand", true);
        UserInfo2 stored = DataStore.getInstance().get(UserInfo2.class);
        // Round-trips the stored user through Gson with the token text replaced, so only the token
        // differs.
        DataStore.getInstance().put(new com.google.gson.Gson().fromJson(
                new com.google.gson.Gson().toJson(stored).replace(stored.getToken(), "unknown"), UserInfo2.class));

        requestAuthCount();
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return !LoginHelper.isLoggedIn();
            }
        }, 5000));
        // The callback never ran, because the request was answered with the login-needed code.
        assertFalse(answers.length() > 0);
        // logout opens the main route, then the login page opens (the latest start comes first)
        assertEquals(LoginAct.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
        assertEquals("com.eldatro.loan.MainActivity", TestSupport.nextStartedActivity().getComponent().getClassName());
    }
}
