package com.galritor.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.util.MD5Utils;
import com.galritor.driver.util.NoFastClickUtils;
import com.galritor.driver.view.ui.home.DeliveryInformationActivity;
import com.galritor.driver.view.ui.login.ResetPasswordActivity;
import com.galritor.driver.view.ui.mine.RealNameAuthenticationActivity;
import com.galritor.driver.view.ui.order.CargoDeliveryInformationActivity;
import com.galritor.driver.view.ui.order.LogisticsContractActivity;
import com.galritor.driver.view.ui.order.OrderDetailActivity;
import com.jalravex.common.base.FastApi;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.utils.AppConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older screens, started with the extras their callers pass. */
public class LegacyScreensTest extends AppTestBase {

    @Test
    public void orderDetailAppliesForSettlement() {
        login(DRIVER);
        JSONObject order = backend.store.orders.get("1007");
        order.put("indentType", 38);
        OrderDetailActivity detail = start(OrderDetailActivity.class, "orderId", "1007");
        await(() -> ReflectionHelpers.getField(detail, "mBankCardList") != null);
        assertEquals("待结算", text(detail, R.id.order_type_tv));
        click(detail.findViewById(R.id.order_for_account_tv2));
        assertEquals("您确认要申请结算吗？", confirm());
        awaitToast("申请结算成功");
        await(() -> "结算款（元）：确认中".equals(text(detail, R.id.settled_payment_tv)));
        assertEquals(1, order.getIntValue("closeAnAccountType"));
        assertEquals(View.GONE, detail.findViewById(R.id.order_for_account_tv2).getVisibility());
        click(detail.findViewById(R.id.logistics_contract_tv));
        LogisticsContractActivity contract = next(detail, LogisticsContractActivity.class);
        await(() -> "甲方：唐山恒达再生资源有限公司".equals(text(contract, R.id.jiafang_name)));
        click(detail.findViewById(R.id.destination_information_tv));
        next(detail, CargoDeliveryInformationActivity.class);
    }

    @Test
    public void orderDetailTakeSignsAgreementAndTakesTheOrder() {
        String me = login(DRIVER).getId();
        OrderDetailActivity detail = start(OrderDetailActivity.class, "orderId", "1005");
        await(() -> "1005".equals(text(detail, R.id.order_no_tv)));
        click(detail.findViewById(R.id.order_receiving_tv));
        assertEquals("您确认要接单吗？", confirm());
        Dialog dialog = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.getWindow().getDecorView().findViewById(R.id.yifang_name) != null).findFirst().get();
        View agreement = dialog.getWindow().getDecorView();
        await(() -> "乙方：张三(运输公司)".equals(((TextView) agreement.findViewById(R.id.yifang_name)).getText().toString()));
        click(agreement.findViewById(R.id.ok_tv));
        await(() -> backend.store.orders.get("1005").getString("contractDate") != null);
        await(() -> backend.store.orders.get("1005").getIntValue("indentType") == 26);
        assertEquals(me, backend.store.orders.get("1005").getString("driverId"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void arrivalUploadsBothPoundSlips() throws Exception {
        login(DRIVER);
        DeliveryInformationActivity arrive = start(DeliveryInformationActivity.class, "orderId", "1007");
        pick(arrive, R.id.in_pounds_single_iv);
        pick(arrive, R.id.play_pounds_single_iv);
        click(arrive.findViewById(R.id.confirm_arrival_destination_tv));
        awaitToast("上传成功");
        assertTrue(arrive.isFinishing());
        JSONObject order = backend.store.orders.get("1007");
        assertEquals(34, order.getIntValue("indentType"));
        assertTrue(order.getString("accessPhoto").endsWith(".png") && order.getString("appearPhoto").endsWith(".png"));
    }

    @Test
    public void realNameFormIsSubmittedWithItsPhotos() throws Exception {
        login(NEW_DRIVER);
        RealNameAuthenticationActivity form = start(RealNameAuthenticationActivity.class);
        await(() -> ReflectionHelpers.getField(form, "entity") != null);
        type(form, R.id.name_et, "李四");
        type(form, R.id.id_card_et, "310113199001011234");
        type(form, R.id.card_numbers_et, "高栏");
        type(form, R.id.license_number_et, "沪B54321");
        type(form, R.id.maximum_load_et, "30");
        for (int id : new int[]{R.id.front_photo_of_id_card_iv, R.id.reverse_photo_of_id_card_iv,
                R.id.driving_license_photo_iv, R.id.photo_of_driving_license_iv, R.id.qualification_cert_img_iv}) {
            pick(form, id);
        }
        submit(form.findViewById(R.id.submit));
        await(() -> form.getString(R.string.hint_str1).equals(text(form, R.id.hint_tv)));
        assertEquals(View.GONE, form.findViewById(R.id.submit).getVisibility());
        JSONObject driver = backend.store.drivers.get("2");
        assertEquals(1, driver.getIntValue("attestationType"));
        assertEquals("沪B54321", driver.getString("carId"));
        assertTrue(driver.getString("idCardFront").endsWith(".png") && driver.getString("qualificationCertificate").endsWith(".png"));
        assertEquals("", driver.getString("insurance"));
    }

    @Test
    public void resetPasswordAfterTheCodeIsChecked() {
        api("loginregister/getCode", "phone", DRIVER, "type", "2", "userType", "2");
        api("loginregister/retrievePassword", "phone", DRIVER, "code", backend.code(DRIVER), "userType", "2");
        ResetPasswordActivity reset = start(ResetPasswordActivity.class, "phone", DRIVER);
        type(reset, R.id.new_pwd_et, "b654321");
        type(reset, R.id.repetition_pwd_et, "b654321");
        click(reset.findViewById(R.id.submit));
        awaitToast("密码重置成功");
        assertEquals(View.VISIBLE, reset.findViewById(R.id.to_login_ll).getVisibility());
        assertEquals(MD5Utils.md5("b654321"), backend.store.byPhone(DRIVER).getString("password"));
        click(reset.findViewById(R.id.to_login_tv));
        assertTrue(reset.isFinishing());
    }

    @Test
    public void errorsAreShown() throws Exception {
        login(DRIVER);
        start(OrderDetailActivity.class, "orderId", "9999");
        awaitToast("订单不存在");
        DeliveryInformationActivity arrive = start(DeliveryInformationActivity.class, "orderId", "1006");
        pick(arrive, R.id.in_pounds_single_iv);
        pick(arrive, R.id.play_pounds_single_iv);
        click(arrive.findViewById(R.id.confirm_arrival_destination_tv));
        awaitToast("上传失败");
        assertEquals(26, backend.store.orders.get("1006").getIntValue("indentType"));

        login(NEW_DRIVER);
        RealNameAuthenticationActivity form = start(RealNameAuthenticationActivity.class);
        await(() -> ReflectionHelpers.getField(form, "entity") != null);
        submit(form.findViewById(R.id.submit));
        awaitToast("真实姓名不能为空");
        type(form, R.id.name_et, "李四");
        type(form, R.id.id_card_et, "31011319900101");
        submit(form.findViewById(R.id.submit));
        awaitToast("身份证号码错误");

        ResetPasswordActivity reset = start(ResetPasswordActivity.class, "phone", NEW_DRIVER);
        type(reset, R.id.new_pwd_et, "abcdefg");
        type(reset, R.id.repetition_pwd_et, "abcdefg");
        click(reset.findViewById(R.id.submit));
        awaitToast("密码中需要包含数字");
        type(reset, R.id.new_pwd_et, "b654321");
        type(reset, R.id.repetition_pwd_et, "b654321");
        click(reset.findViewById(R.id.submit));
        awaitToast("请先验证手机号");
        assertEquals(View.GONE, reset.findViewById(R.id.to_login_ll).getVisibility());
    }

    private static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void api(String url, Object... params) {
        RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).post(url, HttpUtils.params(params)).blockingFirst();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the form's submit a second after the last tap (closer taps are ignored; the clock restarts per test). */
    private static void submit(View view) {
        ReflectionHelpers.setStaticField(NoFastClickUtils.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(view);
    }

    /** Confirms the open FastDialog and returns its question. */
    private static String confirm() {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String question = ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString();
        click(dialog.findViewById(R.id.ok_tv));
        return question;
    }

    /** Taps the photo, chooses 拍照 and hands back the photo a driver takes. */
    private static void pick(Activity activity, int id) throws Exception {
        File photo = File.createTempFile("photo", ".png", activity.getCacheDir());
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        click(activity.findViewById(id));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(photo.getPath()))));
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
