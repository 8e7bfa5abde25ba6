package com.galritor.driver.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.galritor.driver.AppTestBase;
import com.galritor.driver.R;
import com.galritor.driver.view.event.JumpPageEvent;
import com.galritor.driver.view.ui.MainActivity;
import com.galritor.driver.view.ui.PhotosDetailActivity;
import com.galritor.driver.view.ui.order.OrderBaseFragment;
import com.galritor.driver.view.ui.order.OrderItemDetailActivity;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTestBase {
    private MainActivity main;
    private View orders;

    /** Logs the driver in and opens the 订单 tab. */
    private void openOrders() {
        login(DRIVER);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.tl)).getChildAt(2));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderBaseFragment) orders = f.getView();
        }
    }

    private void tab(String title) {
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
        ViewPager pager = orders.findViewById(R.id.vp_contentFastLib2);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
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

    private View cardOrNull(String orderId) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            if (orderId.equals(text(c, R.id.order_no_tv))) return c;
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static boolean shown(View card, int id) {
        return card.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void ordersByStatus() {
        openOrders();
        View c = card("1005");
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
        await(() -> find(page(), "暂无相关订单") != null);
        tab("已完成");
        c = card("1008");
        assertEquals("已完成", text(c, R.id.order_type_tv));
        assertTrue(shown(c, R.id.to_comment_tv));
        tab("全部");
        await(() -> list().getAdapter().getItemCount() == 4);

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
        await(() -> "已完成".equals(text(detail.getWindow().getDecorView(), R.id.order_type_tv)));
        assertEquals("1008", text(detail.getWindow().getDecorView(), R.id.order_no_tv));
        assertTrue(detail.findViewById(R.id.jc_cc_ll).isShown());
        click(detail.findViewById(R.id.jcbd_vv));
        PhotosDetailActivity photo = next(detail, PhotosDetailActivity.class);
        SubsamplingScaleImageView image = photo.findViewById(R.id.imageView);
        await(image::hasImage);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(((TitleBarView) detail.findViewById(R.id.title_bar)).getTextView(Gravity.RIGHT));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13611110001", call.getDataString());
    }
}
