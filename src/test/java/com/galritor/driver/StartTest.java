/*
 * Checks two startup paths of the driver app under Robolectric. The guest test feeds a GPS fix to
 * MainActivity, waits until App.coordinatesApp holds the formatted coordinates, then clicks the
 * four bottom tabs from last to first and checks after each click that exactly one page fragment
 * is visible. The last tab's login prompt must open LoginActivity. The driver test logs in, reruns
 * Application.onCreate, starts MySocketService and registers this test on the default EventBus, so
 * onPush collects the RefreshDataServiceEvent produced by an order assignment.
 */
package com.galritor.driver;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galritor.driver.app.App;
import com.galritor.driver.socket.MySocketService;
import com.galritor.driver.view.event.RefreshDataServiceEvent;
import com.galritor.driver.view.ui.MainActivity;
import com.galritor.driver.view.ui.login.LoginActivity;
import com.galritor.driver.view.ui.mine.MineFragment;
import com.galritor.driver.view.ui.order.OrderBaseFragment;
import com.galritor.driver.view.ui.source.SourceFragment;
import com.galritor.driver.view.ui.takeOrders.TakeOrdersFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program starts (App, MainActivity and its tabs, socket push). */
public class StartTest extends AppTestBase {
    /**
     * Collects events delivered while this test is registered on the EventBus; read only after the
     * wait for it to become non-empty.
     */
    private final List<RefreshDataServiceEvent> pushed = new ArrayList<>();

    @Subscribe
    public void onPush(RefreshDataServiceEvent event) {
        pushed.add(event);
    }

    @Test
    public void guestSeesFourTabsAndSwitchesWhileTheFixIsKept() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The expected value is latitude and longitude joined by a comma, so 31.23 and 121.47 give
        // "31.23,121.47"; matching it shows the simulated fix reached App.
        await(() -> "31.23,121.47".equals(App.coordinatesApp));
        ViewGroup tabs = main.findViewById(R.id.tl);
        List<Class<?>> pages = Arrays.asList(SourceFragment.class, TakeOrdersFragment.class, OrderBaseFragment.class, MineFragment.class);
        String[] titles = {"货源", "接单", "订单", "我的"};
        assertEquals(4, tabs.getChildCount());
        // Walks tabs from index 3 down to 0; titles[i] and pages.get(i) must line up with the tab
        // order.
        for (int i = 3; i >= 0; i--) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            // Child 1 of each tab layout is expected to be its title TextView.
            assertEquals(titles[i], ((TextView) tab.getChildAt(1)).getText().toString());
            click(tab);
            assertEquals(pages.get(i), shown(main, pages).getClass());
            if (i == 3) {
                TextView prompt = shown(main, pages).getView().findViewById(R.id.license_plate_number_tv);
                assertEquals("请登录/注册", prompt.getText().toString());
                click(prompt);
                next(main, LoginActivity.class);
            }
        }
    }

    @Test
    public void savedDriverStaysLoggedInAndGetsPushes() {
        String id = login(DRIVER).getId();
        // Running onCreate again means the id check covers the user info that onCreate sets up,
        // not only the value left by login.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(id, App.getUserInfo().getId());
        ServiceController<MySocketService> service = Robolectric.buildService(MySocketService.class).create();
        // Registering before the assignment keeps the push from being missed; the finally block
        // unregisters and destroys the service even when a wait or assertion fails, so later tests
        // get no stray events.
        EventBus.getDefault().register(this);
        try {
            await(() -> backend.push.connected(id));
            assertTrue(backend.assign(id, "1001"));
            await(() -> !pushed.isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
            service.destroy();
        }
        // The first event must have order type 0 and its message JSON must carry the assigned id
        // 1001.
        assertEquals(0, pushed.get(0).getOrderType());
        assertTrue(pushed.get(0).getMessage().contains("\"id\":\"1001\""));
    }

    private static Fragment shown(MainActivity main, List<Class<?>> pages) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (pages.contains(f.getClass()) && !f.isHidden()) {
                // Asserting visible is still null at each match enforces that at most one page
                // fragment is shown; the method returns null when none is.
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }
}
