/*
 * Tests the driver certification screens: real-name certification with company choice and photos,
 * face verification through the RPSDK result, car attestation with pickers and length and type
 * choice, and the refusals and checks on those screens. Each test logs in a known driver, reaches
 * the screen through the fourth tab of MainActivity or builds it directly, fills fields, then
 * reads both the screen and the records in backend.store. Helpers work on the view tree: find
 * locates a TextView by exact text, tap sends a touch to a view's centre, pick drives a picker
 * dialog and photo answers the picture request with a temporary PNG.
 */
package com.galritor.driver.certify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.rp.RPSDK;
import com.galritor.driver.AppTestBase;
import com.galritor.driver.R;
import com.galritor.driver.view.ui.MainActivity;
import com.galritor.driver.view.ui.mine.AttestationActivity;
import com.galritor.driver.view.ui.mine.AuthenticationSuccessActivity;
import com.galritor.driver.view.ui.mine.CarAttestationActivity;
import com.galritor.driver.view.ui.mine.CarLengthAndTypeActivity;
import com.galritor.driver.view.ui.mine.ChooseLogisticsCompanyActivity;
import com.galritor.driver.view.ui.mine.FaceRecognitionActivity;
import com.galritor.driver.view.ui.mine.SetActivity;
import com.jalravex.common.helper.utils.AppConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;

import top.defaults.view.PickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Driver certification, face verification, car attestation. */
public class CertifyTest extends AppTestBase {

    /**
     * Opens MainActivity, switches to the fourth tab and waits until money_text is non-empty
     * before any row on it is clicked.
     */
    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.tl)).getChildAt(3));
        await(() -> text(main, R.id.money_text).length() > 0);
        return main;
    }

    /**
     * Clicks the row with the given id on that tab and returns the activity it started, typed as
     * cls.
     */
    private static <T extends Activity> T fromMine(int id, Class<T> cls) {
        MainActivity main = mine();
        click(main.findViewById(id));
        return next(main, cls);
    }

    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Overload of the inherited await that waits until a TextView shows exactly the given text.
     */
    private static void await(TextView view, String text) {
        await(() -> text.equals(view.getText().toString()));
    }

    /** A finger tap in the middle of the view (scrolled into sight), delivered through its window. */
    private static void tap(View view) {
        // Scrolls the view into sight first, so the centre point computed below lies inside the
        // window.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the centre, e.g. a view at (0, 300) sized 1080x120 is tapped at
        // (540, 360).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up share a start time with the up 50 ms later; sending both to the root lets
        // normal touch dispatch pick the target view.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        click(view.getRootView());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals label, or null when
     * none matches.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View v = find(((ViewGroup) view).getChildAt(i), label);
            if (v != null) return v;
        }
        return null;
    }

    private static void pick(Activity a, int row, int position) {
        click(a.findViewById(row));
        // The dialog appears after the click, so this waits until the latest dialog is showing and
        // holds a picker.
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.pickerView) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((PickerView) dialog.findViewById(R.id.pickerView)).setValue(position);
        click(dialog.findViewById(R.id.done));
    }

    /**
     * Clicks the photo slot, then the dialog option whose text equals how, and answers the started
     * picture request with RESULT_OK and a one-item media list pointing at a new temporary file.
     */
    private static void photo(Activity a, int id, String how) throws Exception {
        click(a.findViewById(id));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), how));
        File png = File.createTempFile("photo", ".png");
        Files.write(png.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg=="));
        // getNextStartedActivity takes the intent the option started, which is passed back as the
        // request in receiveResult.
        Intent started = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(png.getPath()))));
    }

    @Test
    public void driverCertification() throws Exception {
        login(NEW_DRIVER);
        AttestationActivity att = fromMine(R.id.real_name_authentication, AttestationActivity.class);
        // A driver not yet certified starts with the unverified status text.
        await(text(att, R.id.text10), "认证状态：未认证");
        text(att, R.id.name_et).setText("李四");
        text(att, R.id.id_card_et).setText("320102199001011234");
        text(att, R.id.card_numbers_et).setText("苏A54321");
        tap(att.findViewById(R.id.commpany_name));
        ChooseLogisticsCompanyActivity companies = next(att, ChooseLogisticsCompanyActivity.class);
        // The company list fills in after the screen opens, so the test waits for the entry;
        // tapping it must finish the list and write the name back.
        await(() -> find(companies.findViewById(R.id.recycler_view), "唐山恒通运输有限公司") != null);
        tap(find(companies.findViewById(R.id.recycler_view), "唐山恒通运输有限公司"));
        assertTrue(companies.isFinishing());
        assertEquals("唐山恒通运输有限公司", text(att, R.id.commpany_name).getText().toString());
        photo(att, R.id.driving_licence_a_iv, "拍照");
        photo(att, R.id.driving_licence_b_iv, "从相册中选择");
        photo(att, R.id.vehicle_certificate_a_iv, "拍照");
        photo(att, R.id.vehicle_certificate_b_iv, "拍照");
        click(att.findViewById(R.id.next_tv));
        await(text(att, R.id.text10), "认证状态：审核中");
        assertEquals(View.GONE, att.findViewById(R.id.next_tv).getVisibility());
        // The driver record with key 2 is read as the logged-in driver; the joined fields check
        // name, plate, company id 2 and company name in one assertion.
        JSONObject me = backend.store.drivers.get("2");
        assertEquals("李四 苏A54321 2 唐山恒通运输有限公司", me.get("realName") + " " + me.get("carId") + " " + me.get("logisticsId") + " " + me.get("logisticsName"));
        assertTrue(me.getString("carLicenceSubPage").endsWith(".png"));
        // Setting the audit state to 2 makes a rebuilt screen show the certified status with the
        // name field disabled.
        backend.audit("2", 2);
        AttestationActivity again = Robolectric.buildActivity(AttestationActivity.class).setup().get();
        await(text(again, R.id.text10), "认证状态：已认证");
        assertFalse(again.findViewById(R.id.name_et).isEnabled());
    }

    @Test
    public void faceVerification() {
        // The verification result is set before the flow starts, so the face screen receives a
        // pass.
        RPSDK.setResult(RPSDK.AUDIT.AUDIT_PASS, "1");
        login(NEW_DRIVER);
        SetActivity set = fromMine(R.id.set_iv, SetActivity.class);
        click(set.findViewById(R.id.application_tv));
        AttestationActivity att = next(set, AttestationActivity.class);
        await(text(att, R.id.face_tv), "人脸识别（点击下方图片开始）");
        click(att.findViewById(R.id.update_feck_img));
        FaceRecognitionActivity face = next(att, FaceRecognitionActivity.class);
        click(face.findViewById(R.id.to_face_tv));
        // Waits for the face screen to start its next activity, which must be the success page;
        // the driver record must then have identification true.
        await(() -> shadowOf(face).peekNextStartedActivity() != null);
        AuthenticationSuccessActivity success = next(face, AuthenticationSuccessActivity.class);
        assertTrue(backend.store.drivers.get("2").getBooleanValue("identification"));
        click(success.findViewById(R.id.to_home_tv));
        next(success, MainActivity.class);
        // Going home finishes the whole chain of certification screens.
        assertTrue(att.isFinishing() && face.isFinishing() && success.isFinishing());
    }

    @Test
    public void carAttestation() {
        login(DRIVER);
        CarAttestationActivity car = fromMine(R.id.car_authentication, CarAttestationActivity.class);
        assertEquals("沪A12345", text(car, R.id.car_no_tv).getText().toString());
        // Position 1 in each picker is chosen; the saved record later holds 2 for both, so here
        // position 1 is stored as 2.
        pick(car, R.id.energy_type_rl, 1);
        pick(car, R.id.license_plate_rl, 1);
        assertEquals("汽油 黄牌", text(car, R.id.energy_type_et).getText() + " " + text(car, R.id.license_plate_et).getText());
        click(car.findViewById(R.id.carlong_rl));
        CarLengthAndTypeActivity lengths = next(car, CarLengthAndTypeActivity.class);
        // Choices are made by tapping the rendered items, found by their text in each
        // RecyclerView.
        tap(find(lengths.findViewById(R.id.car_length_rv), "17.5米"));
        tap(find(lengths.findViewById(R.id.car_type_rv), "平板"));
        click(lengths.findViewById(R.id.ok_tv));
        assertEquals("17.5米平板", text(car, R.id.carlong_et).getText().toString());
        text(car, R.id.vehicle_loads_et).setText("32");
        text(car, R.id.dlysz_no_tv).setText("沪交运管310115001234");
        text(car, R.id.total_mass_et).setText("49");
        text(car, R.id.record_no_et).setText("310001");
        click(car.findViewById(R.id.comment_btn));
        await(car::isFinishing);
        // The saved car is looked up through the automobileId of driver 1.
        JSONObject saved = backend.store.cars.get(backend.store.drivers.get("1").getString("automobileId"));
        assertEquals("2 2 17.5米 平板 32", saved.get("energyType") + " " + saved.get("licensePlateType") + " " + saved.get("vehicleLong") + " " + saved.get("vehicleType") + " " + saved.get("vehicleLoad"));
        CarAttestationActivity shown = fromMine(R.id.car_authentication, CarAttestationActivity.class);
        // After submission the screen shows the pending state, hides the submit button and
        // disables the load field.
        await(text(shown, R.id.attestation_type_tv), "认证中");
        assertEquals(View.GONE, shown.findViewById(R.id.comment_btn).getVisibility());
        assertEquals("汽油 黄牌 17.5米平板 沪交运管310115001234", text(shown, R.id.energy_type_et).getText() + " " + text(shown, R.id.license_plate_et).getText()
                + " " + text(shown, R.id.carlong_et).getText() + " " + text(shown, R.id.dlysz_no_tv).getText());
        assertFalse(shown.findViewById(R.id.vehicle_loads_et).isEnabled());
    }

    @Test
    public void certificationRefusals() {
        login(NEW_DRIVER);
        AttestationActivity att = Robolectric.buildActivity(AttestationActivity.class).setup().get();
        // Submitting empty fields stops at the first check, the real name; with the three text
        // fields filled the next missing value is the company.
        click(att.findViewById(R.id.next_tv));
        awaitToast("请输入真实姓名");
        text(att, R.id.name_et).setText("李四");
        text(att, R.id.id_card_et).setText("320102199001011234");
        text(att, R.id.card_numbers_et).setText("苏A54321");
        click(att.findViewById(R.id.next_tv));
        awaitToast("请选择物流公司");
        // State 3 is shown as rejected and leaves the fields editable.
        backend.audit("2", 3);
        AttestationActivity rejected = Robolectric.buildActivity(AttestationActivity.class).setup().get();
        await(text(rejected, R.id.text10), "认证状态：已驳回");
        assertTrue(rejected.findViewById(R.id.name_et).isEnabled());
        // A failing verification result gives one toast; with the Authorization replaced by an
        // unknown token the request gives another, and identification stays false.
        RPSDK.setResult(RPSDK.AUDIT.AUDIT_FAIL, "2");
        FaceRecognitionActivity face = Robolectric.buildActivity(FaceRecognitionActivity.class).setup().get();
        click(face.findViewById(R.id.to_face_tv));
        awaitToast("认证不通过");
        AppConfig.setAuthorization("Bearer gone");
        click(face.findViewById(R.id.to_face_tv));
        awaitToast("认证失败");
        assertFalse(backend.store.drivers.get("2").getBooleanValue("identification"));
    }

    @Test
    public void carAttestationChecks() {
        login(DRIVER);
        CarAttestationActivity car = fromMine(R.id.car_authentication, CarAttestationActivity.class);
        click(car.findViewById(R.id.comment_btn));
        awaitToast("请选择车长");
        click(car.findViewById(R.id.carlong_rl));
        // Confirming without a choice keeps the defaults, shown as 13米高栏.
        click(next(car, CarLengthAndTypeActivity.class).findViewById(R.id.ok_tv));
        assertEquals("13米高栏", text(car, R.id.carlong_et).getText().toString());
        // Writes a length and type that driver 1's screen then shows in the custom input fields,
        // with the length unit stripped: 7.5米 shows as 7.5.
        backend.store.drivers.get("1").fluentPut("carLength", "7.5米").put("carType", "冷藏");
        CarAttestationActivity custom = fromMine(R.id.car_authentication, CarAttestationActivity.class);
        click(custom.findViewById(R.id.carlong_rl));
        CarLengthAndTypeActivity lengths = next(custom, CarLengthAndTypeActivity.class);
        assertEquals("7.5 冷藏", text(lengths, R.id.car_length_et).getText() + " " + text(lengths, R.id.car_type_et).getText());
        // Choosing a listed length keeps the custom type, giving 13米冷藏.
        tap(find(lengths.findViewById(R.id.car_length_rv), "13米"));
        click(lengths.findViewById(R.id.ok_tv));
        assertEquals("13米冷藏", text(custom, R.id.carlong_et).getText().toString());
        click(car.findViewById(R.id.comment_btn));
        awaitToast("请输入车辆载重");
        text(car, R.id.vehicle_loads_et).setText("32");
        click(car.findViewById(R.id.comment_btn));
        awaitToast("请输入道路运输证号");
        // Submission never got past the checks, so no car record was saved.
        assertTrue(backend.store.cars.isEmpty());
        // With attestationType set to 3, the car row must refuse to open and show the uncertified
        // toast.
        backend.store.drivers.get("1").put("attestationType", 3);
        click(mine().findViewById(R.id.car_authentication));
        awaitToast("司机未认证");
    }
}
