/*
 * Exercises the common library's Android-bound parts under Robolectric, with a plain Application
 * passed to Options before each test. The first test round-trips an entity, a list and the
 * authorization value through SpUtils and AppConfig. The second starts a NanoHTTPD server on a
 * free port and sets the driver.port system property to it. The logged requests then show that
 * FastPresenter and the Retrofit API send the authorization header and the form or multipart
 * fields, and that each envelope reaches RecordingView. The third builds ListActivity on
 * BaseRecycleActivity and drives its paging with spring-view drags and direct onSuccess or onError
 * calls, recording each requested page number.
 */
package com.jalravex.common;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.CommonRulesTest.Person;
import com.jalravex.common.base.FastApi;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseRecycleActivity;
import com.jalravex.common.base.app.Options;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import fi.iki.elonen.NanoHTTPD;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonAndroidTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test, so each test sees Options bound to the current Robolectric
        // application.
        Options.getInstance().init(app);
    }

    @Test
    public void spUtilsKeepsEntityListAndAuthorization() {
        Person p = new Person();
        p.name = "李四";
        SpUtils.setDataEntity("user_info", p);
        assertEquals("李四", SpUtils.getDataEntity("user_info", Person.class).name);
        Person q = new Person();
        q.name = "王五";
        SpUtils.setDataList("bank_card_list", Arrays.asList(p, q));
        assertEquals("王五", SpUtils.getDataList("bank_card_list", Person.class).get(1).name);
        SpUtils.remove(app, "user_info");
        assertNull(SpUtils.getDataEntity("user_info", Person.class));

        AppConfig.setAuthorization("Bearer t1");
        assertEquals("Bearer t1", AppConfig.getAuthorization());
        SpUtils.remove(app, "Authorization");
        assertNull(AppConfig.getAuthorization());
    }

    @Test
    public void presenterPostsFormsAndFilesWithAuthorization() throws Exception {
        final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
        int port;
        // Port 0 lets the OS pick a free port. The socket is closed again so NanoHTTPD can bind
        // that port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        NanoHTTPD server = new NanoHTTPD(port) {
            @Override
            public Response serve(IHTTPSession session) {
                try {
                    // parseBody fills getParms with form and multipart fields. A parse failure is
                    // ignored so that the request is still logged.
                    session.parseBody(new HashMap<String, String>());
                } catch (Exception ignored) {
                }
                // Each log line holds the URI, the authorization header, the sorted parameter
                // names and the orderId value, e.g. "/orderTwice2/orderReceiving Bearer tok
                // [orderId] 42". NanoHTTPD stores header names in lower case, hence the lower-case
                // lookup.
                seen.add(session.getUri() + " " + session.getHeaders().get("authorization") + " " + new TreeMap<>(session.getParms()).keySet()
                        + " " + session.getParms().get("orderId"));
                // A URI ending in "bad" gets return_code 500 inside an HTTP 200 response, so the
                // error path being tested is the envelope's rather than HTTP's.
                String body = session.getUri().endsWith("bad") ? "{\"return_code\":500,\"return_message\":\"订单不存在\"}"
                        : "{\"return_code\":200,\"return_message\":\"成功\",\"result\":{\"name\":\"ok\"}}";
                return newFixedLengthResponse(Response.Status.OK, "application/json", body);
            }
        };
        // The second argument starts the server threads as daemons.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        System.setProperty("driver.port", String.valueOf(port));
        try {
            AppConfig.setAuthorization("Bearer tok");
            final List<String> calls = new ArrayList<>();
            FastPresenter presenter = new FastPresenter();
            presenter.mContext = app;
            presenter.setVM(new FastModel(), new RecordingView(calls));
            Map<String, Object> params = new HashMap<>();
            params.put("orderId", 42);
            // Each call is awaited before the next one starts, so calls and seen stay in request
            // order, which the index-based asserts rely on.
            presenter.post(params, "orderTwice2/orderReceiving", false);
            await(calls, 1);
            presenter.post(params, "orderTwice2/bad", false);
            await(calls, 2);
            // Three bytes are enough, because the server logs only parameter names. The upload
            // sends no orderId, hence "[file] null" in the check below.
            File img = new File(app.getCacheDir(), "head.jpg");
            try (FileOutputStream out = new FileOutputStream(img)) {
                out.write(new byte[]{1, 2, 3});
            }
            presenter.uploadFile("personal/updateHeadImg", img.getPath(), "file", false);
            await(calls, 3);
            assertEquals(3, calls.size());
            assertEquals("ok orderTwice2/orderReceiving ok", calls.get(0));
            assertEquals("error orderTwice2/bad 订单不存在", calls.get(1));
            assertEquals("ok personal/updateHeadImg ok", calls.get(2));
            assertEquals("/orderTwice2/orderReceiving Bearer tok [orderId] 42", seen.get(0));
            assertEquals("/personal/updateHeadImg Bearer tok [file] null", seen.get(2));

            // Two named file parts and params go out in one multipart request. The check allows
            // digits after fileAppearPhoto instead of matching that key exactly.
            MultipartBody.Part a = MultipartBody.Part.createFormData("fileAccessPhoto", "a.jpg", RequestBody.create(MediaType.parse("image/jpeg"), img));
            MultipartBody.Part b = MultipartBody.Part.createFormData("fileAppearPhoto", "b.jpg", RequestBody.create(MediaType.parse("image/jpeg"), img));
            // blockingFirst waits on this thread for the response, so no looper idling is needed
            // for this call.
            RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).uploadFile("orderTwice2/arrive", a, b, params).blockingFirst();
            assertTrue(seen.get(3), seen.get(3).matches("/orderTwice2/arrive Bearer tok \\[fileAccessPhoto, fileAppearPhoto\\d*, orderId] 42"));
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop();
        }
    }

    /**
     * queryInitData records pageNum on every request, so pages shows which page each drag asked
     * for, while the test feeds the responses in by hand.
     */
    @Test
    public void listScreenPagesAndClicksRows() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        assertEquals("列表", ((TitleBarView) activity.findViewById(R.id.title_bar)).getTextView(android.view.Gravity.CENTER).getText().toString());
        // setup has already requested page 1 once, through initView.
        assertEquals(Collections.singletonList(1), activity.pages);

        activity.onSuccess(page("a", "b"), "list");
        RecyclerView rv = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out at 480x800 makes the RecyclerView create child views for the
        // two rows.
        layout(rv);
        assertEquals(2, rv.getChildCount());
        assertEquals("a", ((TextView) rv.getChildAt(0)).getText().toString());
        rv.getChildAt(1).performClick();
        assertEquals("b", activity.clicked);

        View spring = activity.findViewById(R.id.spring_view);
        // A negative dy is an upward drag, which asks for page 2.
        drag(spring, -300);
        assertEquals(Arrays.asList(1, 2), activity.pages);
        activity.onSuccess(page("c"), "list");
        assertEquals(Arrays.asList("a", "b", "c"), activity.adapter.getData());

        // A drag followed by onError, then a drag followed by showNetworkError, then a drag
        // followed by an empty success each request page 3. The page number therefore advances
        // only after data arrives. The empty page shows the no-more-data toast and keeps the three
        // rows.
        drag(spring, -300);
        activity.onError("服务器错误", "list");
        assertEquals(View.VISIBLE, spring.getVisibility());
        drag(spring, -300);
        activity.showNetworkError();
        drag(spring, -300);
        activity.onSuccess(page(), "list");
        assertEquals(Arrays.asList(1, 2, 3, 3, 3), activity.pages);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(3, activity.adapter.getData().size());

        // A downward drag refreshes from page 1. An empty first page clears the data, hides the
        // spring view and shows the empty text set in initView.
        drag(spring, 300);
        assertEquals(Arrays.asList(1, 2, 3, 3, 3, 1), activity.pages);
        activity.onSuccess(page(), "list");
        assertEquals(View.GONE, spring.getVisibility());
        assertEquals(0, activity.adapter.getData().size());
        TextView empty = activity.findViewById(R.id.status_empty_tv);
        assertEquals(View.VISIBLE, ((View) empty.getParent()).getVisibility());
        assertEquals("暂无记录", empty.getText().toString());

        // An error arriving after the empty state puts its message into the error view.
        activity.onError("服务器错误", "list");
        assertEquals("服务器错误", ((TextView) activity.findViewById(R.id.status_error_tv)).getText().toString());
    }

    /**
     * Polls for up to 10 seconds, idling the main looper between 10 ms sleeps so callbacks posted
     * from network threads run. On timeout it returns quietly and leaves the size check to the
     * caller.
     */
    private static void await(List<String> calls, int n) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (calls.size() < n && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static JSONObject page(String... names) {
        // Wraps names as result.list in a 200 envelope; e.g. page("c") gives
        // {"return_code":200,"result":{"list":["c"]}}, and page() gives an empty list.
        return JSON.parseObject("{\"return_code\":200,\"result\":{\"list\":" + JSON.toJSONString(names) + "}}");
    }

    private static void layout(View v) {
        // Exact specs force the view to 480x800 whatever its layout params say.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    private static void drag(View v, float dy) {
        // The gesture starts at y 400 and ends at 400 + dy, so negative values pull up and
        // positive values pull down.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 400 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
    }

    /**
     * Turns each callback into one string in calls, e.g. "ok <url> <result name read as Person>".
     * The dialog callbacks record nothing.
     */
    static class RecordingView implements FastContract.IView {
        private final List<String> calls;

        RecordingView(List<String> calls) {
            this.calls = calls;
        }

        @Override
        public void onSuccess(JSONObject json, String url) {
            calls.add("ok " + url + " " + CJSON.getResults(json, Person.class).name);
        }

        @Override
        public void onError(String msg, String url) {
            calls.add("error " + url + " " + msg);
        }

        @Override
        public void showDialog() {
        }

        @Override
        public void hideDialog() {
        }

        @Override
        public void showNetworkError() {
            calls.add("network");
        }
    }

    @ContentView(android.R.layout.simple_list_item_1)
    public static class RowAdapter extends FastBaseAdapter<String> {
        @Override
        protected void convert(BaseViewHolder holder, String item) {
            // The root of simple_list_item_1 is the text1 TextView itself, so clicking the whole
            // row reaches the listener bound here with item.
            holder.setText(android.R.id.text1, item);
            clickListener(holder, android.R.id.text1, item);
        }
    }

    /**
     * A list screen on the shared title-bar, spring and RecyclerView layout. It makes no requests;
     * the test calls onSuccess and onError itself.
     */
    @ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
    public static class ListActivity extends BaseRecycleActivity<FastPresenter, FastModel, String> implements FastContract.IView {
        final List<Integer> pages = new ArrayList<>();
        final RowAdapter adapter = new RowAdapter();
        String clicked;

        @Override
        protected FastBaseAdapter initAdapter() {
            return adapter;
        }

        @Override
        protected View bindReplaceView() {
            // The status layout swaps out the spring view, which is why the spring view turns GONE
            // on an empty first page.
            return mSpringView;
        }

        @Override
        protected void queryInitData() {
            // pageNum is read from the base class on each call, which gives the sequence the test
            // asserts, e.g. 1, 2, 3, 3, 3, 1.
            pages.add(pageNum);
        }

        @Override
        protected void initPresenter() {
            mPresenter.setVM(mModel, this);
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            initTitleBarView((TitleBarView) findViewById(R.id.title_bar), "列表");
            mStatusLayoutManager.setDefaultEmptyText("暂无记录");
            mAdapter.setOnFastItemClickListener(item -> clicked = item);
            // This call makes the first request, which records page 1.
            queryInitData();
        }

        @Override
        public void onSuccess(JSONObject json, String url) {
            // Hands the result.list strings to setData; the asserts show it appends on later pages
            // and replaces on page 1.
            setData(CJSON.getResultsArray(json, "list", String.class));
        }
    }
}
