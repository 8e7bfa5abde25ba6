/*
 * Checks the common library's pure rules without Android. MyConsumer routes a response envelope to
 * onSuccess or onError by return_code. CJSON reads the result, its lists, ints and the message,
 * with defaults when result is missing. StringUtils masks phone and bank card numbers.
 */
package com.jalravex.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.callback.MyConsumerCallBack;
import com.jalravex.common.helper.utils.MyConsumer;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.StringUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CommonRulesTest {

    /**
     * Single-field bean that CommonAndroidTest also imports to read result objects.
     */
    public static class Person {
        public String name;
    }

    @Test
    public void envelopeGoesToSuccessOrErrorByReturnCode() {
        final List<String> calls = new ArrayList<>();
        MyConsumer<JSONObject> consumer = new MyConsumer<>(new MyConsumerCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json, String url) {
                calls.add("ok " + url + " " + CJSON.getResults(json, Person.class).name);
            }

            @Override
            public void onError(String msg, String url) {
                calls.add("error " + url + " " + msg);
            }
        }, "personal/getDriverInfo");
        // Code 200 calls onSuccess with the whole envelope, and code 401 calls onError with
        // return_message; both receive the url given to the consumer.
        consumer.accept(JSON.parseObject("{\"return_code\":200,\"return_message\":\"成功\",\"result\":{\"name\":\"张三\"}}"));
        consumer.accept(JSON.parseObject("{\"return_code\":401,\"return_message\":\"请先登录\"}"));
        assertEquals(Arrays.asList("ok personal/getDriverInfo 张三", "error personal/getDriverInfo 请先登录"), calls);
    }

    @Test
    public void resultsAreReadFromTheEnvelope() {
        JSONObject page = JSON.parseObject("{\"return_code\":200,\"result\":{\"list\":[{\"name\":\"a\"},{\"name\":\"b\"}],\"total\":7}}");
        assertEquals("b", CJSON.getResultsArray(page, "list", Person.class).get(1).name);
        assertEquals(7, CJSON.getResultsInt(page, "total"));
        JSONObject array = JSON.parseObject("{\"return_code\":200,\"result\":[{\"name\":\"c\"}]}");
        assertEquals("c", CJSON.getResultsArray(array, Person.class).get(0).name);
        assertEquals("true", CJSON.getResults(JSON.parseObject("{\"return_code\":200,\"result\":true}")));
        assertEquals("密码错误", CJSON.getMessage(JSON.parseObject("{\"return_code\":500,\"return_message\":\"密码错误\"}")));

        // Without a result field, the readers return null, an empty list or 0 rather than
        // throwing.
        JSONObject missing = JSON.parseObject("{\"return_code\":200,\"return_message\":\"成功\"}");
        assertNull(CJSON.getResults(missing));
        assertNull(CJSON.getResults(missing, Person.class));
        assertTrue(CJSON.getResultsArray(missing, Person.class).isEmpty());
        assertTrue(CJSON.getResultsArray(missing, "list", Person.class).isEmpty());
        assertEquals(0, CJSON.getResultsInt(missing, "total"));
        // A string result is not read as an object, so the read gives null.
        assertNull(CJSON.getResults(JSON.parseObject("{\"return_code\":200,\"result\":\"true\"}"), Person.class));
    }

    @Test
    public void phoneAndBankCardAreMasked() {
        assertEquals("138****5678", StringUtils.phone("13812345678"));
        // All but the last four digits are replaced by starred groups of four, while a
        // three-character input comes back unchanged.
        assertEquals("**** **** **** 0123", StringUtils.bankCard("6222021234567890123"));
        assertEquals("123", StringUtils.bankCard("123"));
        assertNull(StringUtils.phone(null));
        // Whitespace-only text counts as empty.
        assertTrue(StringUtils.isEmpty("  "));
    }
}
