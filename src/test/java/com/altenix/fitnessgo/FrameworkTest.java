/*
 * Sends real requests through the app's http classes to the test server and checks what reaches
 * the HttpListener and how AppJsonUtil reads the replies. Each request gets a Reply, which records
 * the body, which callback fired and the what value passed along. call() starts the request and
 * blocks until either callback has set ok. The tests cover a successful login, server-reported
 * errors, a connection to a closed port, a multipart upload that is then downloaded again, and the
 * JSON rules that callers rely on.
 */
package com.altenix.fitnessgo;

import com.alibaba.fastjson.JSON;
import com.altenix.fitnessgo.bean.UserInfo;
import com.altenix.fitnessgo.config.AppConfig;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.http.Life;
import com.altenix.fitnessgo.http.Register;
import com.android.frame.http.HttpListener;
import com.android.frame.util.AppJsonUtil;

import org.junit.Test;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import fitserver.Db;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 2: com.android.frame's HTTP and JSON, through the app's own http/ classes, against the server. */
public class FrameworkTest extends AppTest {

    /** What HttpUtils handed the listener: the body, which callback, the what. */
    static class Reply implements HttpListener {
        String body;
        /**
         * Stays null until a callback runs; call() waits on this field.
         */
        Boolean ok;
        int what = -1;

        @Override
        public void onSuccess(String result, Call call, Response response, int what) {
            body = result;
            ok = true;
            this.what = what;
        }

        @Override
        public void onError(String result, Call call, Response response, int what) {
            body = result;
            ok = false;
            this.what = what;
        }

        String get(String key) {
            return AppJsonUtil.getString(body, key);
        }
    }

    static Reply call(Consumer<HttpListener> request) throws Exception {
        Reply r = new Reply();
        request.accept(r);
        waitFor(() -> r.ok != null);
        return r;
    }

    @Test
    public void loginSucceedsWithWhatAndFields() throws Exception {
        Db.Account a = signIn();
        // The what value, 7 here, must come back unchanged with the reply.
        Reply r = call(l -> new Register().login(a.tel, "123456", l, 7));
        assertTrue(r.ok);
        assertEquals(7, r.what);
        assertEquals(a.id, r.get("id"));
        // An account with a phone is reported with sfbd "1".
        assertEquals("1", r.get("sfbd"));
        assertEquals(a.tel, AppJsonUtil.getObject(r.body, UserInfo.class).getTel());
    }

    @Test
    public void businessErrorsReachOnErrorWithTheirBody() throws Exception {
        Db.Account a = signIn();
        Reply r = call(l -> new Register().login(a.tel, "654321", l, 3));
        assertFalse(r.ok);
        assertEquals(3, r.what);
        assertEquals("密码错误", AppJsonUtil.getResultInfo(r.body).getMessage());
        // An account with no phone (third-party sign-in) may not order: MeRentCardAty reads sfbd in onError.
        Db.Account noPhone = server.db().newAccount("");
        // Orders a card dated today with an account that has no phone, expecting the server to
        // refuse it.
        r = call(l -> new Balance().make_card(noPhone.id, "1", "1", java.time.LocalDate.now().toString(), l, 1));
        assertFalse(r.ok);
        assertEquals("0", r.get("sfbd"));
    }

    @Test
    public void closedPortEndsInOnErrorWithStatusZero() throws Exception {
        int port;
        // Binding to port 0 gets a free port, which is closed again at once, so the login below
        // meets a closed port.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = s.getLocalPort();
        }
        AppConfig.BASE_URL = "http://127.0.0.1:" + port + "/";
        Reply r = call(l -> new Register().login("13900000000", "123456", l, 5));
        assertFalse(r.ok);
        assertEquals(5, r.what);
        // A failed connection still reaches onError, with a body whose status is "0" and whose
        // message is not empty.
        assertEquals("0", AppJsonUtil.getResultInfo(r.body).getStatus());
        assertFalse(AppJsonUtil.getResultInfo(r.body).getMessage().isEmpty());
    }

    @Test
    public void fileGoesAsMultipartAndIsServedBack() throws Exception {
        Db.Account a = signIn();
        File f = File.createTempFile("head", ".png");
        // The bytes begin with the PNG signature and include a zero and 0xff, so the download must
        // match byte for byte.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        Files.write(f.toPath(), bytes);
        Reply r = call(l -> new Life().up_port(a.id, f, l, 0));
        assertTrue(r.body, r.ok);
        String url = r.get("port");
        assertTrue(url, url.startsWith(AppConfig.BASE_URL + "files/"));
        // The returned URL is also stored as the account's port in the Db.
        assertEquals(url, server.db().accounts.get(a.id).port);
        try (Response got = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(bytes, got.body().bytes());
        }
    }

    @Test
    public void jsonRulesCallersRelyOn() {
        String j = "{\"status\":\"1\",\"message\":\"ok\",\"data\":{\"balance\":\"12.50\",\"yt\":2,"
                + "\"rekuerd\":[{\"id\":\"1\"},{\"id\":\"2\"}],\"gym\":{\"name\":\"g\"}}}";
        // getString looks inside data first and then at the top level; numbers come back as text,
        // a missing key or an empty data gives "", and nested arrays and objects come back as JSON
        // text.
        assertEquals("12.50", AppJsonUtil.getString(j, "balance"));
        assertEquals("2", AppJsonUtil.getString(j, "yt"));
        assertEquals("ok", AppJsonUtil.getString(j, "message"));
        assertEquals("", AppJsonUtil.getString(j, "none"));
        assertEquals("", AppJsonUtil.getString("{\"status\":\"0\",\"data\":\"\"}", "sfbd"));
        assertEquals(2, JSON.parseArray(AppJsonUtil.getString(j, "rekuerd")).size());
        assertEquals("g", JSON.parseObject(AppJsonUtil.getString(j, "gym")).getString("name"));

        // getArrayList accepts a data array or a bare array, and an empty-string data, an empty
        // object or a missing data all give an empty list.
        List<UserInfo> list = AppJsonUtil.getArrayList("{\"status\":\"1\",\"data\":[{\"id\":\"4\"}]}", UserInfo.class);
        assertEquals("4", list.get(0).getId());
        assertEquals("5", AppJsonUtil.getArrayList("[{\"id\":\"5\"}]", UserInfo.class).get(0).getId());
        for (String none : Arrays.asList("{\"status\":\"1\",\"data\":\"\"}", "{\"status\":\"1\",\"data\":{}}", "{\"status\":\"1\"}")) {
            assertTrue(none, AppJsonUtil.getArrayList(none, UserInfo.class).isEmpty());
        }
        assertEquals("9", AppJsonUtil.getObject("{\"status\":\"1\",\"data\":{\"id\":\"9\"}}", UserInfo.class).getId());
    }
}
