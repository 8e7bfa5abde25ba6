/*
 * Robolectric tests for the order tab of MainActivity and the screens it opens: status tabs, order
 * detail, search and date filter, route navigation with location reporting, pound-slip upload,
 * shipper evaluation and their error paths. openOrders() must run first. It logs in DRIVER,
 * selects tab index 2 and stores the OrderBaseFragment's root view in orders, and tab, page, list
 * and card all search relative to that view. The h2000dp qualifier gives a 2000dp-tall screen, so
 * more cards are laid out as child views for cardOrNull to scan. The @After method destroys
 * whatever main screen the test left in mainCtl.
 */
package com.galritor.driver.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.aries.ui.view.title.TitleBarView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galritor.driver.AppTestBase;
import com.galritor.driver.R;
import com.galritor.driver.view.calendarlist.CalendarList;
import com.galritor.driver.view.event.JumpPageEvent;
import com.galritor.driver.view.ui.MainActivity;
import com.galritor.driver.view.ui.PhotosDetailActivity;
import com.galritor.driver.view.ui.mine.SubmitCommentActivity;
import com.galritor.driver.view.ui.order.CustomAmapRouteActivity;
import com.galritor.driver.view.ui.order.OrderBaseFragment;
import com.galritor.driver.view.ui.order.OrderItemDetailActivity;
import com.galritor.driver.view.ui.order.SearchOrderActivity;
import com.galritor.driver.view.ui.order.SearchTypeActivity;
import com.galritor.driver.view.ui.order.UploadPoundsSingleActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.plugins.RxJavaPlugins;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Working an order through the Orders tab and its screens, then their error paths. */
@Config(qualifiers = "h2000dp")
public class OrdersTest extends AppTestBase {
    /**
     * Null means there is no main screen to tear down. navigate() sets it to null after destroying
     * the screen itself, so closeMain skips it.
     */
    private ActivityController<MainActivity> mainCtl;
    private MainActivity main;
    private View orders;

    /** Logs the driver in and opens the 订单 tab. */
    private void openOrders() {
        // Without this call orders stays null and every tab or card helper fails. If several
        // OrderBaseFragments exist, the last one in the fragment list is kept.
        login(DRIVER);
        mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainCtl.get();
        click(((ViewGroup) main.findViewById(R.id.tl)).getChildAt(2));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderBaseFragment) orders = f.getView();
        }
    }

    /** Destroys the main screen, so that its subscribers do not outlive the test. */
    @After
    public void closeMain() {
        if (mainCtl != null) mainCtl.pause().stop().destroy();
    }

    private void tab(String title) {
        // Only visible tab titles inside the segment layout match, because find() here requires
        // isShown().
        click(find(orders.findViewById(R.id.tabLayout_segment2), title));
    }

    private int currentTab() {
        return ((ViewPager) orders.findViewById(R.id.vp_contentFastLib2)).getCurrentItem();
    }

    /** The card of the order on the current tab, once the list has it. */
    private View card(String orderId) {
        View[] found = new View[1];
        await(() -> (found[0] = cardOrNull(orderId)) != null);
        return found[0];
    }

    /** The page of the current tab. */
    private View page() {
        // Several list fragments can hang under the pager. It picks the one whose view is a direct
        // child and whose "type" argument matches the current index through the table {22, 26, 30,
        // 38, 42, 60}; for example, index 1 needs type 26.
        ViewPager pager = orders.findViewById(R.id.vp_contentFastLib2);
        for (Fragment f : fragments(main)) {
            if (f.getView() != null && f.getView().getParent() == pager
                    && f.getArguments().getInt("type") == new int[]{22, 26, 30, 38, 42, 60}[pager.getCurrentItem()]) {
                return f.getView();
            }
        }
        return null;
    }

    private RecyclerView list() {
        return page().findViewById(R.id.recycler_view);
    }

    /**
     * Only cards currently attached as child views are checked, so an order scrolled out of view
     * is not found. Every child is expected to contain order_no_tv.
     */
    private View cardOrNull(String orderId) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            if (orderId.equals(text(c, R.id.order_no_tv))) return c;
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View find(View root, String text) {
        // Unlike MineTest, a match must be shown. This skips the same text on hidden pager pages
        // or hidden views.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Checks only the view's own visibility flag, not its ancestors', unlike isShown().
     */
    static boolean shown(View card, int id) {
        return card.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void ordersByStatus() {
        openOrders();
        View c = card("1005");
        // The first tab lists order 1005 as awaiting acceptance, with an offer button.
        assertEquals("待接单", text(c, R.id.order_type_tv));
        assertTrue(shown(c, R.id.offer_btn));
        tab("待发车");
        c = card("1006");
        assertEquals("待发车", text(c, R.id.order_type_tv));
        assertTrue(shown(c, R.id.to_star_address_tv));
        tab("运输中");
        c = card("1007");
        assertTrue(shown(c, R.id.to_end_address_tv) && shown(c, R.id.receiver_tv) && shown(c, R.id.arrive_end_tv));
        tab("待结算");
        // The 待结算 tab has no orders and shows its empty text.
        await(() -> find(page(), "暂无相关订单") != null);
        tab("已完成");
        c = card("1008");
        assertEquals("已完成", text(c, R.id.order_type_tv));
        assertTrue(shown(c, R.id.to_comment_tv));
        tab("全部");
        card("1005");
        card("1008");

        // A JumpPageEvent of 99 moves the pager to index 1, and one of 98 moves it to index 5.
        EventBus.getDefault().post(new JumpPageEvent(99));
        assertEquals(1, currentTab());
        EventBus.getDefault().post(new JumpPageEvent(98));
        assertEquals(5, currentTab());
    }

    @Test
    public void orderDetail() {
        openOrders();
        tab("已完成");
        click(card("1008"));
        OrderItemDetailActivity detail = next(main, OrderItemDetailActivity.class);
        await(() -> "已完成".equals(text(detail, R.id.order_type_tv)));
        assertEquals("1008", text(detail, R.id.order_no_tv));
        assertTrue(detail.findViewById(R.id.jc_cc_ll).isShown());
        // The inbound pound-slip thumbnail opens the photo viewer, and its image must finish
        // loading.
        click(detail.findViewById(R.id.jcbd_vv));
        PhotosDetailActivity photo = next(detail, PhotosDetailActivity.class);
        SubsamplingScaleImageView image = photo.findViewById(R.id.imageView);
        await(image::hasImage);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The right title text calls the order's contact, so CALL_PHONE is granted first.
        click(((TitleBarView) detail.findViewById(R.id.title_bar)).getTextView(Gravity.RIGHT));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13611110001", call.getDataString());

        // Rebuilding the detail with the same intent after the order was deleted must show a
        // not-found toast.
        backend.store.orders.remove("1008");
        OrderItemDetailActivity failed = Robolectric.buildActivity(OrderItemDetailActivity.class, detail.getIntent()).setup().get();
        awaitToast("订单不存在");
        // A temporary RxJava error handler collects errors during the call button click. None may
        // occur, and no call may start, because the order is missing.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        click(((TitleBarView) failed.findViewById(R.id.title_bar)).getTextView(Gravity.RIGHT));
        // reset() restores RxJava's default handler so later tests do not inherit the collector.
        RxJavaPlugins.reset();
        assertEquals(Collections.emptyList(), crashes);
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    /**
     * Unlike MineTest, it does not check that the dialog is showing. It fails on null if no dialog
     * was ever opened.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void type(View edit, String text) {
        ((EditText) edit).setText(text);
    }

    /** Taps the day in the open calendar dialog. */
    private static void pickDay(LocalDate day) {
        // The calendar's first child holds month title TextViews, each followed by the rows of
        // that month. A title of year, "年", month number without padding and "月" switches inMonth
        // on. The first later row that shows the day number gets the click, and an AssertionError
        // follows if none does.
        ViewGroup months = (ViewGroup) ((ViewGroup) find(CalendarList.class, dialog())).getChildAt(0);
        boolean inMonth = false;
        for (int i = 0; i < months.getChildCount(); i++) {
            View row = months.getChildAt(i);
            if (row instanceof TextView) {
                inMonth = ((TextView) row).getText().toString().equals(day.getYear() + "年" + day.getMonthValue() + "月");
            } else if (inMonth && find(row, String.valueOf(day.getDayOfMonth())) != null) {
                click(find(row, String.valueOf(day.getDayOfMonth())));
                return;
            }
        }
        throw new AssertionError("no day " + day);
    }

    static View find(Class<?> cls, View root) {
        // Pre-order search that returns the first view of the given class, including the root
        // itself, regardless of visibility.
        if (cls.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(cls, ((ViewGroup) root).getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Delivers the photo a user takes with the camera the screen has started. */
    private static void takePhoto(Activity activity, String name) throws Exception {
        // The file's bytes are its own name, so uploadPoundSlips can later match each stored file
        // to the photo it came from.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), name.getBytes());
        // Consumes the next started-for-result intent, asserts that it asks for a camera capture,
        // and answers it with the file as a LocalMedia.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(file.getPath()))));
    }

    @Test
    public void searchAndFilter() {
        openOrders();
        click(((TitleBarView) orders.findViewById(R.id.title_bar)).getTextView(Gravity.RIGHT));
        SearchTypeActivity filter = next(main, SearchTypeActivity.class);
        // Searching for an order number gives a count of 1, with that order as the first row.
        type(filter.findViewById(R.id.search_et), "1007");
        click(filter.findViewById(R.id.search_btn));
        SearchOrderActivity result = next(filter, SearchOrderActivity.class);
        await(() -> "1".equals(text(result, R.id.num)));
        assertEquals("1007", text(((RecyclerView) result.findViewById(R.id.recycler_view)).getChildAt(0), R.id.order_no_tv));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The result screen is rebuilt after the location permission is granted, so that its
        // navigation button can start tracking.
        ActivityController<SearchOrderActivity> again = Robolectric.buildActivity(SearchOrderActivity.class, result.getIntent()).setup();
        await(() -> "1".equals(text(again.get(), R.id.num)));
        // Clicking the navigation button adds exactly one location listener, and destroying the
        // screen removes it again.
        int tracking = listeners();
        click(((RecyclerView) again.get().findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.to_end_address_tv));
        assertEquals(tracking + 1, listeners());
        again.pause().stop().destroy();
        assertEquals(tracking, listeners());

        // With the text cleared, the one-month range matches 3 orders.
        type(filter.findViewById(R.id.search_et), "");
        click(filter.findViewById(R.id.one_month_time));
        click(filter.findViewById(R.id.search_btn));
        SearchOrderActivity month = next(filter, SearchOrderActivity.class);
        await(() -> "3".equals(text(month, R.id.num)));

        click(filter.findViewById(R.id.choose_time_tv));
        // The range runs from 12 days ago to 5 days ago. The label shows both ISO dates joined by
        // "-", and only order 1008 falls in it.
        pickDay(LocalDate.now().minusDays(12));
        pickDay(LocalDate.now().minusDays(5));
        assertEquals(LocalDate.now().minusDays(12) + "-" + LocalDate.now().minusDays(5), text(filter, R.id.time));
        click(filter.findViewById(R.id.search_btn));
        SearchOrderActivity range = next(filter, SearchOrderActivity.class);
        await(() -> "1".equals(text(range, R.id.num)));
        assertEquals("1008", text(((RecyclerView) range.findViewById(R.id.recycler_view)).getChildAt(0), R.id.order_no_tv));
    }

    @Test
    public void navigate() {
        openOrders();
        tab("全部");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The start-address button opens the route screen, with the end point at latitude 36.61 in
        // its parameters.
        click(card("1006").findViewById(R.id.to_star_address_tv));
        CustomAmapRouteActivity route = next(main, CustomAmapRouteActivity.class);
        AmapNaviParams params = (AmapNaviParams) route.getIntent().getSerializableExtra(AmapNaviPage.EXTRA_PARAMS);
        assertEquals(36.61, params.getEnd().getCoordinate().latitude, 0.001);
        // With the main screen stopped, location updates still reach the backend for order 1006.
        mainCtl.pause().stop();

        JSONObject order = backend.store.orders.get("1006");
        // Fix timing traced: the fix at 0 ms is stored. The one at 30000 ms is not, and the one at
        // 60000 ms is.
        locate(31.2, 121.4, 0);
        await(() -> "31.2,121.4".equals(order.getString("coordinates")));
        locate(31.25, 121.45, 30000);
        settle();
        assertEquals("31.2,121.4", order.getString("coordinates"));
        locate(31.3, 121.5, 60000);
        await(() -> "31.3,121.5".equals(order.getString("coordinates")));
        // Once the main screen is back, the fix at 120000 ms no longer reaches order 1006. After
        // 1007's navigation is clicked, that order gets the latest fix.
        mainCtl.restart().resume();
        locate(31.4, 121.6, 120000);
        settle();
        assertEquals("31.3,121.5", order.getString("coordinates"));
        click(card("1007").findViewById(R.id.to_end_address_tv));
        next(main, CustomAmapRouteActivity.class);
        await(() -> "31.4,121.6".equals(backend.store.orders.get("1007").getString("coordinates")));
        assertEquals("31.3,121.5", order.getString("coordinates"));
        int tracking = listeners();
        mainCtl.pause().stop().destroy();
        mainCtl = null;
        // Destroying the main screen removes one location listener.
        assertEquals(tracking - 1, listeners());
    }

    private static int listeners() {
        // Counts the listeners registered with the shadow LocationManager.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        return shadowOf(lm).getLocationUpdateListeners().size();
    }

    private static void locate(double lat, double lng, long time) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // The fix time is given in milliseconds and stored in nanoseconds; for example, 30000 ms
        // becomes 30,000,000,000 ns. simulateLocation delivers the fix to the registered
        // listeners.
        l.setElapsedRealtimeNanos(time * 1000000);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(l);
    }

    @Test
    public void callConsignee() {
        openOrders();
        tab("运输中");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(card("1007").findViewById(R.id.receiver_tv));
        // The call starts only after "确定" in the confirmation dialog, and it targets the
        // consignee's number.
        await(() -> ShadowDialog.getLatestDialog() != null && find(dialog(), "确定") != null);
        click(find(dialog(), "确定"));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700137003", call.getDataString());
    }

    @Test
    public void uploadPoundSlips() throws Exception {
        // advance("1006") is called before the list loads, and the test then expects order 1006
        // under the 运输中 tab.
        backend.advance("1006");
        openOrders();
        tab("运输中");
        click(card("1006").findViewById(R.id.arrive_end_tv));
        UploadPoundsSingleActivity upload = next(main, UploadPoundsSingleActivity.class);
        click(upload.findViewById(R.id.jcbd_iv));
        click(find(dialog(), "拍照"));
        takePhoto(upload, "in.jpg");
        click(upload.findViewById(R.id.ccbd_iv));
        click(find(dialog(), "拍照"));
        takePhoto(upload, "out.jpg");
        click(upload.findViewById(R.id.ok_tv));
        // Both slips must be photographed before ok_tv, and the upload is confirmed through a
        // dialog.
        click(find(dialog(), "确认"));
        await(() -> ShadowToast.showedToast("上传成功"));
        assertTrue(upload.isFinishing());
        JSONObject order = backend.store.orders.get("1006");
        // After upload, indentType becomes 34.
        assertEquals(34, order.getIntValue("indentType"));
        // Everything up to the last "/" is stripped from each stored photo URL to get the key into
        // store.files. The bytes found there equal the file name written by takePhoto.
        assertEquals("in.jpg", new String(backend.store.files.get(order.getString("accessPhoto").replaceFirst(".*/", ""))));
        assertEquals("out.jpg", new String(backend.store.files.get(order.getString("appearPhoto").replaceFirst(".*/", ""))));
        // After the upload the pager jumps to index 5, where the card shows 待验货.
        assertEquals(5, currentTab());
        await(() -> cardOrNull("1006") != null && "待验货".equals(text(cardOrNull("1006"), R.id.order_type_tv)));
    }

    @Test
    public void evaluateShipper() {
        openOrders();
        tab("已完成");
        click(card("1008").findViewById(R.id.to_comment_tv));
        SubmitCommentActivity comment = next(main, SubmitCommentActivity.class);
        for (int bar : new int[]{R.id.service_bar, R.id.security_bar, R.id.speed_bar, R.id.work_rule_bar}) {
            // Child 4 is the fifth element of each rating bar, and the stored workStandard is "5".
            click(((ViewGroup) comment.findViewById(bar)).getChildAt(4));
        }
        click(comment.findViewById(R.id.my_comment_good_tv));
        click(comment.findViewById(R.id.comment_type_normal_tv));
        // Tapping comment_name_layout makes the stored evaluation anonymous, with isAnonymous set
        // to "1".
        click(comment.findViewById(R.id.comment_name_layout));
        type(comment.findViewById(R.id.complaintEt), "装货及时，结款快");
        click(comment.findViewById(R.id.comment_btn));
        awaitToast("评论成功");
        assertTrue(comment.isFinishing());
        // A successful submit marks the order as evaluated and stores the evaluation first in the
        // list.
        assertEquals(1, backend.store.orders.get("1008").getIntValue("isEvaluate"));
        JSONObject e = backend.store.evaluations.get(0);
        assertEquals("1008", e.getString("ordersId"));
        assertEquals("装货及时，结款快", e.getString("content"));
        assertEquals("1", e.getString("isAnonymous"));
        assertEquals("5", e.getString("workStandard"));
    }

    @Test
    public void transitCardErrors() throws Exception {
        // The order's steelMillIdTwo is set to "M9" before the list loads.
        backend.store.orders.get("1007").put("steelMillIdTwo", "M9");
        openOrders();
        tab("运输中");
        click(card("1007").findViewById(R.id.to_end_address_tv));
        // No location permission is granted here, so navigation only shows a toast. The receiver
        // button shows a toast because there is no receiver.
        awaitToast("App未获取定位权限，请进入设置修改相应权限");
        click(card("1007").findViewById(R.id.receiver_tv));
        awaitToast("暂无接货人");

        click(card("1007").findViewById(R.id.arrive_end_tv));
        UploadPoundsSingleActivity upload = next(main, UploadPoundsSingleActivity.class);
        // Confirming needs the inbound slip first and then the outbound slip. Without both,
        // indentType stays 30.
        click(upload.findViewById(R.id.ok_tv));
        awaitToast("请选择进厂磅单小票");
        click(upload.findViewById(R.id.jcbd_iv));
        click(find(dialog(), "拍照"));
        takePhoto(upload, "in.jpg");
        click(upload.findViewById(R.id.ok_tv));
        awaitToast("请选择出厂磅单小票");
        assertEquals(30, backend.store.orders.get("1007").getIntValue("indentType"));
    }

    @Test
    public void searchAndEvaluationErrors() {
        openOrders();
        click(((TitleBarView) orders.findViewById(R.id.title_bar)).getTextView(Gravity.RIGHT));
        SearchTypeActivity filter = next(main, SearchTypeActivity.class);
        // Searching with no criteria shows a toast. An unknown number opens a result screen with
        // the empty message.
        click(filter.findViewById(R.id.search_btn));
        awaitToast("请输入筛选条件");
        type(filter.findViewById(R.id.search_et), "9999");
        click(filter.findViewById(R.id.search_btn));
        SearchOrderActivity result = next(filter, SearchOrderActivity.class);
        await(() -> find(result.getWindow().getDecorView(), "暂无相关搜索") != null);

        tab("已完成");
        click(card("1008").findViewById(R.id.to_comment_tv));
        SubmitCommentActivity comment = next(main, SubmitCommentActivity.class);
        // Each press of comment_btn names the first missing choice, and the loop then fills that
        // choice in. Rating bars get their third child, the bad-review option is clicked directly,
        // and the final 0 entry fills nothing. The evaluation is therefore never submitted.
        int[] choices = {R.id.service_bar, R.id.security_bar, R.id.speed_bar, R.id.work_rule_bar, R.id.my_comment_bad_tv, 0};
        String[] messages = {"服务态度评分", "结款速度评分", "装货速度评分", "工作范围评分", "我的评价", "评价类型"};
        for (int i = 0; i < choices.length; i++) {
            click(comment.findViewById(R.id.comment_btn));
            awaitToast("您没有选择" + messages[i]);
            if (choices[i] != 0) {
                View choice = comment.findViewById(choices[i]);
                click(choice instanceof ViewGroup ? ((ViewGroup) choice).getChildAt(2) : choice);
            }
        }
        assertTrue(backend.store.evaluations.isEmpty());
    }
}
