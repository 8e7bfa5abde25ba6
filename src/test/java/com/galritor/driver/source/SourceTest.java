/*
 * Drives the driver app's main screen end to end under Robolectric, against a backend whose order
 * store the tests read and edit directly. Each test logs in, starts MainActivity, and finds the
 * source list pages and the take-orders fragment by fragment class and "type" argument. It then
 * clicks tabs, rows and buttons and polls until adapter counts or stored order fields reach the
 * expected values. The private helpers find views by id, collect visible TextView texts in tree
 * order, drag the spring view to load more, and accept the confirmation dialog. They assume the
 * activity is already set up and that every list uses the recycler_view and spring_view ids.
 */
package com.galritor.driver.source;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galritor.driver.AppTestBase;
import com.galritor.driver.R;
import com.galritor.driver.socket.MySocketService;
import com.galritor.driver.view.ui.MainActivity;
import com.galritor.driver.view.ui.order.ContractActivity;
import com.galritor.driver.view.ui.order.OrderBaseFragment;
import com.galritor.driver.view.ui.source.SourceDetailActivity;
import com.galritor.driver.view.ui.source.SourceItemFragment;
import com.galritor.driver.view.ui.takeOrders.TakeOrdersFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SourceTest extends AppTestBase {

    /**
     * Checks several things in turn: page type 1 lists two orders, and a row shows its fields in
     * view-tree order. The call button starts ACTION_CALL once the permission is granted. Paging
     * works, and a driver change made in the store shows up after a tab switch.
     */
    @Test
    public void browseSources() {
        login(DRIVER);
        MainActivity main = start();
        View today = page(main, 1);
        // The list loads asynchronously, so every count check is polled rather than asserted once.
        await(() -> count(today) == 2);
        // The row texts come from collect with no id filter, so their order follows the layout's
        // child order and empty or hidden TextViews are skipped. The date entry depends on the day
        // the test runs.
        assertEquals(Arrays.asList("订单号：", "1001", "河北---唐山", "→", "上海市宝山区富锦路885号", "料型：重废", "供货重量：32吨",
                "车长：13米", "车型：高栏", LocalDate.now() + "  装货", "85元/吨", "拨打电话"), texts(row(today, 0)));
        // The permission is granted before the click so that the row's call button can start
        // ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(row(today, 0).findViewById(R.id.call_phone_tv));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13611110001", call.getDataString());

        // Across these tests the segment tab index is one less than the page's type argument: tab
        // 1 gives page 2, tab 3 gives page 4 and tab 0 gives page 1.
        click(tab(main, R.id.tabLayout_segment, 1));
        View tomorrow = page(main, 2);
        await(() -> count(tomorrow) == 1);
        assertEquals("1002", rows(tomorrow).get(0));

        // Twelve extra copies of order 1003 with an empty driverId push the all-orders page past
        // one load: the first load shows 10 rows and one loadMore brings it to 16.
        addOrders(12, "");
        click(tab(main, R.id.tabLayout_segment, 3));
        View all = page(main, 4);
        await(() -> count(all) == 10);
        loadMore(all);
        await(() -> count(all) == 16);

        // Order 1001 is reassigned to driver 2 in the store. Returning to tab 0 reloads today's
        // list, and the test expects only 1004 to remain.
        backend.store.orders.get("1001").put("driverId", "2");
        click(tab(main, R.id.tabLayout_segment, 0));
        await(() -> count(today) == 1);
        assertEquals("1004", rows(today).get(0));
    }

    /**
     * Opens the first row of today's list and checks the detail fields and the call intent. It
     * then takes the order and checks that the stored order has indentType 26 and driverId 1, that
     * the detail screen finishes, and that the main screen shows the orders fragment on its second
     * pager page.
     */
    @Test
    public void sourceDetail() {
        login(DRIVER);
        MainActivity main = start();
        View today = page(main, 1);
        await(() -> count(today) == 2);
        click(row(today, 0));
        SourceDetailActivity detail = next(main, SourceDetailActivity.class);
        // Detail data also loads asynchronously, so the test waits for the company name before
        // reading the other fields.
        await(() -> text(detail, R.id.useer_name_tv).equals("唐山恒达再生资源有限公司"));
        assertEquals("河北唐山 → 上海市宝山区富锦路885号", text(detail, R.id.address_tv));
        assertEquals("运       费： 85元/吨", text(detail, R.id.price_tv));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail.findViewById(R.id.call_phone_tv));
        assertEquals("tel:13611110001", shadowOf(detail).getNextStartedActivity().getDataString());

        click(detail.findViewById(R.id.carriage_tv));
        confirm();
        awaitToast("接单成功");
        assertTrue(detail.isFinishing());
        assertEquals(26, backend.store.orders.get("1001").getIntValue("indentType"));
        assertEquals("1", backend.store.orders.get("1001").getString("driverId"));
        // Type 0 makes fragment return the first OrderBaseFragment whatever its type argument is.
        OrderBaseFragment orders = (OrderBaseFragment) fragment(main, OrderBaseFragment.class, 0);
        assertTrue(orders.isVisible());
        // The app lands on index 1 of the orders pager after an order is taken; takeOrders checks
        // the same index.
        assertEquals(1, ((ViewPager) orders.getView().findViewById(R.id.vp_contentFastLib2)).getCurrentItem());
        // The taken order leaves today's list, so the count falls from 2 to 1.
        await(() -> count(today) == 1);
    }

    /**
     * Ten orders are assigned to driver 1, so the take list holds 11: one first page of 10 plus
     * one row after loadMore. The test takes the top order 1005, then expects the list to drop
     * back to 10 and that order to move to indentType 26.
     */
    @Test
    public void takeOrders() {
        login(DRIVER);
        addOrders(10, "1");
        MainActivity main = start();
        click(tab(main, R.id.tl, 1));
        View take = fragment(main, TakeOrdersFragment.class, 0).getView();
        await(() -> count(take) == 10);
        loadMore(take);
        await(() -> count(take) == 11);
        ((RecyclerView) take.findViewById(R.id.recycler_view)).scrollToPosition(0);
        await(() -> rows(take).get(0).equals("1005"));
        View offer = row(take, 0).findViewById(R.id.offer_btn);
        assertEquals("接单", ((TextView) offer).getText().toString());
        click(offer);
        confirm();
        await(() -> count(take) == 10);
        assertEquals(26, backend.store.orders.get("1005").getIntValue("indentType"));
        OrderBaseFragment orders = (OrderBaseFragment) fragment(main, OrderBaseFragment.class, 0);
        assertEquals(1, ((ViewPager) orders.getView().findViewById(R.id.vp_contentFastLib2)).getCurrentItem());
    }

    /**
     * NEW_DRIVER gets one assigned order. Tapping take opens ContractActivity first, and signing
     * finishes that screen. The take confirmation then follows, and the order leaves the list with
     * indentType 26.
     */
    @Test
    public void signContract() {
        login(NEW_DRIVER);
        backend.assign("2", "1001");
        MainActivity main = start();
        click(tab(main, R.id.tl, 1));
        View take = fragment(main, TakeOrdersFragment.class, 0).getView();
        await(() -> count(take) == 1);
        click(row(take, 0).findViewById(R.id.offer_btn));
        // The contract screen opens asynchronously after the click, so the test polls for a
        // started activity before fetching it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        ContractActivity contract = next(main, ContractActivity.class);
        click(contract.findViewById(R.id.sign_tv));
        awaitToast("签署成功");
        assertTrue(contract.isFinishing());
        confirm();
        await(() -> count(take) == 0);
        assertEquals(26, backend.store.orders.get("1001").getIntValue("indentType"));
    }

    /**
     * Starts the socket service and waits until the backend's push side reports driver 1 as
     * connected. It then assigns order 1002 to driver 1, and the take list must refresh by itself
     * to two rows, with 1002 ahead of 1005.
     */
    @Test
    public void designatedOrderPushed() {
        login(DRIVER);
        MainActivity main = start();
        click(tab(main, R.id.tl, 1));
        View take = fragment(main, TakeOrdersFragment.class, 0).getView();
        await(() -> count(take) == 1);
        ServiceController<MySocketService> service = Robolectric.buildService(MySocketService.class).create();
        await(() -> backend.push.connected("1"));
        assertTrue(backend.assign("1", "1002"));
        await(() -> count(take) == 2);
        assertEquals(Arrays.asList("1002", "1005"), rows(take).subList(0, 2));
        // Destroying the service ends its connection before the next test.
        service.destroy();
    }

    /**
     * For a new driver, the regular page (type 3) and the take list each show their empty-state
     * text. Tapping take on a source detail opens ContractActivity instead of taking the order, so
     * driverId stays empty in the store.
     */
    @Test
    public void newDriverErrors() {
        login(NEW_DRIVER);
        MainActivity main = start();
        click(tab(main, R.id.tabLayout_segment, 2));
        View regular = page(main, 3);
        // empty returns the empty-state text only while that view is shown, and "" otherwise, so
        // this waits for the empty state to appear.
        await(() -> empty(regular).equals("暂无货源"));
        click(tab(main, R.id.tl, 1));
        View take = fragment(main, TakeOrdersFragment.class, 0).getView();
        await(() -> empty(take).equals("暂无相关订单"));

        click(tab(main, R.id.tl, 0));
        click(tab(main, R.id.tabLayout_segment, 0));
        View today = page(main, 1);
        await(() -> count(today) == 2);
        click(row(today, 0));
        SourceDetailActivity detail = next(main, SourceDetailActivity.class);
        await(() -> text(detail, R.id.useer_name_tv).length() > 0);
        click(detail.findViewById(R.id.carriage_tv));
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(ContractActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", backend.store.orders.get("1001").getString("driverId"));
    }

    /**
     * The order's driver is changed in the store after the detail has loaded, so the take request
     * hits an order already held by driver 2. The app must then show a toast, close the detail and
     * refresh today's list down to one row.
     */
    @Test
    public void sourceAlreadyTaken() {
        login(DRIVER);
        MainActivity main = start();
        View today = page(main, 1);
        await(() -> count(today) == 2);
        click(row(today, 0));
        SourceDetailActivity detail = next(main, SourceDetailActivity.class);
        await(() -> text(detail, R.id.useer_name_tv).length() > 0);
        backend.store.orders.get("1001").put("driverId", "2");
        click(detail.findViewById(R.id.carriage_tv));
        confirm();
        awaitToast("订单已被接");
        assertTrue(detail.isFinishing());
        await(() -> count(today) == 1);
    }

    /** More waiting orders like 1003, open to all or assigned to a driver. */
    private void addOrders(int n, String driverId) {
        for (int i = 0; i < n; i++) {
            // Cloning keeps every field of order 1003 in the copy, and the puts below change only
            // the copy's top-level id and driverId. The ids are "3" plus the index: 30 to 39, then
            // 310 and 311 when n is 12.
            JSONObject o = (JSONObject) backend.store.orders.get("1003").clone();
            o.put("id", "3" + i);
            o.put("driverId", driverId);
            // The map key equals the copy's id field, so later lookups by id find the copy.
            backend.store.orders.put("3" + i, o);
        }
    }

    private static MainActivity start() {
        // setup runs create, start and resume and makes the activity visible, so its views and
        // fragments exist when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View tab(MainActivity main, int bar, int i) {
        // Returns the i-th direct child of the view with id bar; the tests click that child to
        // switch tabs.
        return ((ViewGroup) main.findViewById(bar)).getChildAt(i);
    }

    private static int count(View page) {
        // Counts adapter items rather than laid-out children, so rows scrolled off screen are
        // included; row and rows see only attached children.
        return ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static View row(View page, int i) {
        // Child i is the i-th attached row view. It matches adapter position i only while the list
        // is scrolled to the top.
        return ((ViewGroup) page.findViewById(R.id.recycler_view)).getChildAt(i);
    }

    private static String empty(View page) {
        TextView tv = page.findViewById(R.id.status_empty_tv);
        // An empty string means no visible empty state, which keeps the await comparisons free of
        // null.
        return tv.isShown() ? tv.getText().toString() : "";
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Scrolls to the last item and waits until the list cannot scroll further down. It then sends
     * a synthetic upward drag, from y 400 to y 100, to the spring view, which the pages treat as a
     * request for the next page.
     */
    private static void loadMore(View page) {
        RecyclerView rv = page.findViewById(R.id.recycler_view);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        await(() -> !rv.canScrollVertically(1));
        View spring = page.findViewById(R.id.spring_view);
        // The three events form one gesture sharing downTime 0, with event times 0, 10 and 20 ms.
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    private static void confirm() {
        // Requiring ok_tv skips any showing dialog that lacks the confirm button.
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.ok_tv) != null;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        // Every take path in these tests goes through this same confirmation text.
        assertEquals("您确认要接单吗？", ((TextView) d.findViewById(R.id.content_tv)).getText().toString());
        click(d.findViewById(R.id.ok_tv));
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> cls, int type) {
        for (Fragment f : fragments(main)) {
            // The first match in the order given by fragments(main) wins. Type 0 accepts any
            // instance of cls; any other value must equal the fragment's "type" argument.
            if (cls.isInstance(f) && (type == 0 || f.getArguments().getInt("type") == type)) return f;
        }
        // Throwing an AssertionError puts the class name and type that were not found into the
        // test report.
        throw new AssertionError(cls.getSimpleName() + " " + type);
    }

    private static View page(MainActivity main, int type) {
        // The source pages are SourceItemFragment instances told apart by their type argument; for
        // example, page(main, 1) is the page behind the first segment tab.
        return fragment(main, SourceItemFragment.class, type).getView();
    }

    private static List<String> rows(View root) {
        List<String> ids = new ArrayList<>();
        // Only visible TextViews with id order_no_tv are taken, which yields the order numbers of
        // the attached rows in view order.
        collect(root, ids, R.id.order_no_tv);
        return ids;
    }

    private static List<String> texts(View root) {
        List<String> all = new ArrayList<>();
        // In collect, id 0 turns the id filter off.
        collect(root, all, 0);
        return all;
    }

    private static void collect(View v, List<String> out, int id) {
        // A view that is not shown ends the walk for its whole subtree, since isShown is false for
        // every descendant of a hidden view.
        if (!v.isShown()) return;
        // Empty TextViews are left out, so the lists compare only texts that are shown and have
        // content.
        if (v instanceof TextView && (id == 0 || v.getId() == id) && ((TextView) v).length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, id);
        }
    }
}
