// Stand-in for the app server's data and logic: in-memory store loaded from seed.json, one case per endpoint.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Store {
    public static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final byte[] BLANK = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");
    static final String[] PROFILE = {"realName", "idCard", "carId", "carType", "carLength", "maxLoad", "logisticsId", "logisticsName"};
    static final String[] CAR = {"energyType", "fileNumber", "licensePlateType", "licensePlateNumber", "roadTransportNumber", "totalMass", "vehicleLoad", "vehicleLong", "vehicleType"};

    public final String base;
    public final JSONObject seed;
    public final Map<String, JSONObject> drivers = new LinkedHashMap<>(), orders = new LinkedHashMap<>(), cars = new HashMap<>();
    public final List<JSONObject> cards, contracts, records, messages, evaluations = new ArrayList<>(), feedback = new ArrayList<>();
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>(), faceTokens = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Random random = new Random();
    int seq = 2000;

    public Store(String base) {
        this.base = base;
        String text = read(Store.class.getResourceAsStream("/seed.json")).replace("{base}", base);
        Matcher m = Pattern.compile("\\{day([+-]\\d+)}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString());
        seed = JSON.parseObject(m.appendTail(sb).toString());
        files.put("blank.png", BLANK);
        for (JSONObject d : list("drivers")) drivers.put(d.getString("id"), merge(seed.getJSONObject("newDriver"), d));
        for (JSONObject o : list("orders")) {
            JSONObject x = merge(seed.getJSONObject("newOrder"), seed.getJSONObject("suppliers").getJSONObject(o.getString("supplier")),
                    seed.getJSONObject("mills").getJSONObject(o.getString("mill")), o);
            x.keySet().removeAll(Arrays.asList("supplier", "mill"));
            orders.put(x.getString("id"), x);
        }
        cards = list("cards");
        contracts = list("contracts");
        records = list("records");
        messages = list("messages");
    }

    public synchronized JSONObject handle(String path, Map<String, String> p, Map<String, byte[]> up, String token) {
        JSONObject me = drivers.get(tokens.get(token)), o;
        switch (path) {
            case "loginregister/pushCode":
                return ok(sendCode(p.get("phone"), true));
            case "loginregister/getCode":
                return ok(sendCode(p.get("phone"), "2".equals(p.get("type"))));
            case "personal/getCode":
                return ok(sendCode(need(me).getString("phone"), true));
            case "loginregister/mobileLogin":
                o = byPhone(p.get("phone"));
                if (o == null || !o.getString("password").equalsIgnoreCase(p.get("password"))) throw fail("手机号或密码错误");
                return ok("登录成功", login(o));
            case "loginregister/codeLogin":
                o = registered(p.get("phone"));
                check(p.get("phone"), p.get("code"));
                return ok("登录成功", login(o));
            case "loginregister/mobileRegister":
                checkPasswordAgain(p);
                if (byPhone(p.get("phone")) != null) throw fail("该手机号已注册");
                check(p.get("phone"), p.get("code"));
                o = merge(seed.getJSONObject("newDriver"));
                o.put("id", String.valueOf(++seq));
                o.put("phone", p.get("phone"));
                o.put("password", p.get("password"));
                drivers.put(o.getString("id"), o);
                return ok("注册成功", null);
            case "loginregister/retrievePassword":
                registered(p.get("phone"));
                check(p.get("phone"), p.get("code"));
                verified.add(p.get("phone"));
                return ok(null);
            case "loginregister/resetPassword":
                checkPasswordAgain(p);
                if (!verified.remove(p.get("phone"))) throw fail("请先验证手机号");
                registered(p.get("phone")).put("password", p.get("password"));
                return ok("密码重置成功", null);
            case "loginregister/modifyPassword":
                if (!need(me).getString("password").equalsIgnoreCase(p.get("oldPassword"))) throw fail("原密码错误");
                checkPasswordAgain(p);
                me.put("password", p.get("password"));
                tokens.values().removeIf(me.getString("id")::equals);
                return ok("密码修改成功，请重新登录", null);
            case "loginregister/loginOut":
                tokens.remove(token);
                return ok(null);

            case "personal/getDriverInfo":
                return ok(view(need(me)));
            case "personal/getDriverAttestation":
                return ok(view(need(me)));
            case "personal/driverAttestation":
            case "personal/driverCertification":
                need(me);
                for (String k : PROFILE) if (p.containsKey(k)) me.put(k, p.get(k));
                up.forEach((k, b) -> me.put(field(k), save(b)));
                me.put("attestationType", 1);
                return ok("提交成功，请等待审核", null);
            case "personal/uploadImg":
                need(me);
                return ok(up.isEmpty() ? "" : save(up.values().iterator().next()));
            case "personal/updateHeadImg":
                if (up.get("file") == null) throw fail("请选择图片");
                need(me).put("headImg", save(up.get("file")));
                return ok(me.get("headImg"));
            case "personal/userFreeBack":
                o = merge(p);
                o.put("driverId", need(me).get("id"));
                o.put("createTime", now());
                feedback.add(o);
                System.out.println("feedback " + o);
                return ok(null);
            case "personal/userBankCardList":
                return ok(mine(cards, need(me)).stream().map(this::card).collect(Collectors.toList()));
            case "personal/getBankCardDetails":
                return ok(card(myCard(need(me), p.get("id"))));
            case "personal/deleteBankCard":
                cards.remove(myCard(need(me), p.get("id")));
                return ok("删除成功", null);
            case "personal/getBankList":
                return ok(seed.get("banks"));
            case "personal/addBankCard":
            case "personal/modifyBankCard":
                String bankName = find(list("banks"), "id", p.get("bankId"), "请选择银行").getString("text");
                boolean add = path.endsWith("addBankCard");
                if (add) {
                    o = new JSONObject();
                    o.put("id", ++seq);
                    o.put("driverId", need(me).get("id"));
                    cards.add(o);
                } else o = myCard(need(me), p.get("id"));
                o.put("bankName", bankName);
                for (String k : new String[]{"bankId", "bankInfo", "name", "bankCard"}) o.put(k, p.getOrDefault(k, ""));
                return ok(add ? "添加成功" : "修改成功", null);
            case "personal/driverWithdraw":
                o = find(mine(cards, need(me)), "bankCard", p.get("bankCard"), "银行卡不存在");
                BigDecimal money = money(p.get("money")), balance = money(me.getString("bankMoney"));
                if (money.signum() <= 0) throw fail("请输入提现金额");
                if (money.compareTo(balance) > 0) throw fail("提现金额不能大于可用余额");
                check(me.getString("phone"), p.get("msgCode"));
                me.put("bankMoney", balance.subtract(money).toPlainString());
                record(me, "5", "司机提现", "0", "提现中", money);
                return ok("提现申请已提交", me.getString("bankMoney"));
            case "personal/withdrawRecordList":
                return ok(page(reversed(mine(records, need(me))), p));
            case "personal/getAutomobileById":
                need(me);
                return ok(find(new ArrayList<>(cars.values()), "id", p.get("id"), "车辆不存在"));
            case "personal/getAutomobileEnergyType":
                return ok(seed.get("energyTypes"));
            case "personal/getLicensePlateType":
                return ok(seed.get("plateTypes"));
            case "personal/automobileDentityAttestation":
                o = cars.get(need(me).getString("automobileId"));
                if (o == null) {
                    o = new JSONObject();
                    o.put("id", String.valueOf(++seq));
                    cars.put(o.getString("id"), o);
                }
                for (String k : CAR) o.put(k, p.getOrDefault(k, ""));
                o.put("energyTypeStr", text("energyTypes", p.get("energyType")));
                o.put("licensePlateTypeStr", text("plateTypes", p.get("licensePlateType")));
                o.put("attestationType", 1);
                me.put("automobileId", o.get("id"));
                me.put("automobileAttestationType", 1);
                return ok(null);
            case "personal/userMessageList":
                return ok(page(reversed(mine(messages, need(me))), p));
            case "personal/clearUserMessage":
                messages.removeAll(mine(messages, need(me)));
                return ok(null);

            case "orderTwice2/selectGoodsSupplyList":
                Set<Object> regular = orders(me, x -> true).stream().map(x -> x.get("oneSupplierId")).collect(Collectors.toSet());
                String type = p.getOrDefault("type", "4"), date = LocalDate.now().plusDays("2".equals(type) ? 1 : 0).toString();
                return ok(page(orders.values().stream().filter(x -> x.getIntValue("indentType") == 22 && x.getString("driverId").isEmpty())
                        .filter(x -> type.equals("3") ? regular.contains(x.get("oneSupplierId")) : type.equals("4") || date.equals(x.get("transportationDate")))
                        .map(x -> withDistances(x, me)).collect(Collectors.toList()), p));
            case "orderTwice2/selectGoodsSupplyDetails":
                o = withDistances(order(p.get("id")), me);
                Object supplier = o.get("oneSupplierId");
                JSONObject shipper = merge(seed.getJSONObject("suppliers").getJSONObject((String) supplier));
                shipper.put("totalOrderNum", orders.values().stream().filter(x -> x.get("oneSupplierId").equals(supplier)).count());
                shipper.put("tallyOrderNum", orders.values().stream().filter(x -> x.get("oneSupplierId").equals(supplier) && x.getIntValue("indentType") == 42).count());
                o.put("shipperInfo", shipper);
                return ok(o);
            case "orderTwice2/selectDriverTakeOrderList":
                return ok(page(orders(me, x -> x.getIntValue("indentType") == 22), p));
            case "orderTwice2/selectOrdersBYOrderNoOrDate":
                int wanted = Integer.parseInt(p.getOrDefault("indentType", "60"));
                return ok(page(orders(me, x -> wanted == 60 || x.getIntValue("indentType") == wanted), p));
            case "orderTwice2/driverSearchOrder":
                String content = p.getOrDefault("content", ""), from = digits(p.get("startTime")), to = digits(p.get("endTime"));
                return ok(page(orders(me, x -> (x.getString("id") + x.get("startProvince") + x.get("startCity") + x.get("address") + x.get("materialTypeName") + x.get("companyName")).contains(content)
                        && (from.isEmpty() || digits(x.getString("transportationDate")).compareTo(from) >= 0)
                        && (to.isEmpty() || digits(x.getString("transportationDate")).compareTo(to) <= 0)), p));
            case "orderTwice2/driverOrderDetails":
                o = withDistances(order(p.get("orderId")), me);
                o.put("orderId", o.get("id"));
                o.put("addressProvinceName", o.get("startProvince"));
                o.put("addressCityName", o.get("startCity"));
                o.put("oneSupplierPhone", o.get("phone"));
                o.put("oneSupplierName", o.get("companyName"));
                return ok(o);
            case "orderTwice2/orderReceiving":
                if (contractState(need(me)) != 0) throw fail("请先签署运输合同");
                o = order(p.get("orderId"));
                if (o.getIntValue("indentType") != 22 || !(o.getString("driverId").isEmpty() || o.get("driverId").equals(me.get("id"))))
                    return ok("订单已被接", false);
                o.put("driverId", me.get("id"));
                o.put("indentType", 26);
                o.put("takeTime", now());
                position(me, o, p.get("coordinates"));
                return ok("接单成功", true);
            case "orderTwice2/arriveUnloadAddress":
            case "dirverOrders/arrive":
                o = myOrder(need(me), p.get("orderId"));
                if (o.getIntValue("indentType") != 30) throw fail("订单不在运输中");
                if (up.get("fileAccessPhoto") == null || up.get("fileAppearPhoto") == null) throw fail("请上传进厂和出厂磅单");
                o.put("accessPhoto", save(up.get("fileAccessPhoto")));
                o.put("appearPhoto", save(up.get("fileAppearPhoto")));
                o.put("indentType", 34);
                o.put("arriveTime", now());
                position(me, o, p.get("coordinates"));
                return ok("上传成功", null);
            case "orderTwice2/addCoordinates":
                position(need(me), myOrder(me, p.get("orderId")), p.get("coordinates"));
                return ok(null);
            case "orderTwice2/selectLogistics":
                return ok(page(list("logistics"), p));
            case "orderTwice2/issueGoodsSupplyQuote":
                order(p.get("orderId")).put("quote", p.get("price"));
                return ok("报价成功", null);
            case "dirverOrders/selectSteelMasterPorter":
                o = new JSONObject();
                o.put("steelMasterPorterEntities", list("porters").stream().filter(x -> x.get("steelMillId").equals(p.get("steelMillId"))).collect(Collectors.toList()));
                return ok(o);
            case "dirverOrders/orderDetail":
                return ok(legacy(myOrder(need(me), p.get("orderId"))));
            case "dirverOrders/selectOrders":
                return ok(page(orders(need(me), x -> true).stream().map(this::legacy).collect(Collectors.toList()), p));
            case "dirverOrders/toApplyForSettlement":
                myOrder(need(me), p.get("orderId")).put("closeAnAccountType", 1);
                return ok("申请结算成功", null);
            case "dirverOrders/viewerContract":
                o = new JSONObject();
                o.put("party", order(p.get("orderId")).get("companyName"));
                o.put("secondParty", need(me).get("realName"));
                o.put("contractDate", System.currentTimeMillis());
                o.put("idCard", me.get("idCard"));
                o.put("phone", me.get("phone"));
                return ok(o);
            case "dirverOrders/addContractDate":
                myOrder(need(me), p.get("orderId")).put("contractDate", p.get("contractDate"));
                return ok(null);
            case "driverIndex/getDriverIndexData":
                String[][] keys = {{"driverName", "realName"}, {"driverPhone", "phone"}, {"totalMoney", "orderTotalMoney"}, {"orderNumber", "orderNumbers"},
                        {"attestationType", ""}, {"carId", ""}, {"carType", ""}, {"maxLoad", ""}, {"headImg", ""}};
                o = new JSONObject();
                for (String[] k : keys) o.put(k[0], need(me).get(k[1].isEmpty() ? k[0] : k[1]));
                JSONObject home = new JSONObject();
                home.put("driverUserDetail", o);
                home.put("orderList", page(orders(me, x -> true).stream().map(this::legacy).collect(Collectors.toList()), p));
                return ok(home);

            case "logistics/evaluate/driverOrderEvaluateCount":
                o = new JSONObject();
                o.put("noEvaluateNum", orders(need(me), this::unevaluated).size());
                o.put("yesEvaluateNum", mine(evaluations, me).size());
                return ok(o);
            case "logistics/evaluate/addDriverToSupplier":
                o = myOrder(need(me), p.get("ordersId"));
                if (!unevaluated(o)) throw fail("该订单不能评价");
                JSONObject e = merge(p);
                e.put("driverId", me.get("id"));
                e.put("time", now());
                evaluations.add(e);
                o.put("isEvaluate", 1);
                return ok("评论成功", null);
            case "logistics/evaluate/driverUnevaluatedList":
                return ok(page(orders(need(me), this::unevaluated).stream().map(x -> rated(x, new JSONObject(), x.getString("transportationDate"))).collect(Collectors.toList()), p));
            case "logistics/evaluate/driverEvaluatedList":
                return ok(page(reversed(mine(evaluations, need(me))).stream().map(x -> {
                    JSONObject v = rated(order(x.getString("ordersId")), merge(x), x.getString("time"));
                    v.put("evaluator", me.get("realName"));
                    v.put("carId", me.get("carId"));
                    return v;
                }).collect(Collectors.toList()), p));

            case "aliFaceAttestation/describeVerifyToken":
                faceTokens.put(need(me).getString("id"), UUID.randomUUID().toString());
                return ok(faceTokens.get(me.getString("id")));
            case "aliFaceAttestation/describeVerifyResult":
                if (faceTokens.remove(need(me).getString("id")) == null) throw fail("认证失败");
                me.put("identification", true);
                return ok("认证成功", null);
            case "ContractSeal/driverViewContractimg":
                o = new JSONObject();
                o.put("contractDtos", reversed(mine(contracts, need(me))).stream().map(this::contract).collect(Collectors.toList()));
                return ok(o);
            case "ContractSeal/driverSignContract":
                o = new JSONObject();
                o.put("id", ++seq);
                o.put("driverId", need(me).get("id"));
                o.put("title", "道路货物运输合同");
                o.put("startTime", LocalDate.now().toString());
                o.put("endTime", LocalDate.now().plusYears(1).minusDays(1).toString());
                o.put("image", save(BLANK));
                contracts.add(o);
                me.put("sign", true);
                return ok("签署成功", contract(o));
        }
        throw new Fail(404, "接口不存在：" + path);
    }

    public synchronized JSONObject assign(String driverId, String orderId) {
        JSONObject o = order(orderId);
        if (!drivers.containsKey(driverId)) throw fail("司机不存在");
        if (o.getIntValue("indentType") != 22 || !o.getString("driverId").isEmpty()) throw fail("订单已被接");
        o.put("driverId", driverId);
        message(driverId, 2, o, "您有新的指定订单" + orderId + "，请及时接单");
        return withDistances(o, drivers.get(driverId));
    }

    public synchronized JSONObject advance(String orderId) {
        JSONObject o = order(orderId), d = drivers.get(o.getString("driverId"));
        int state = o.getIntValue("indentType");
        if (state != 26 && state != 34 && state != 38) throw fail("订单状态" + state + "不能推进");
        o.put("indentType", state == 26 ? 30 : state + 4);
        if (state == 38) {
            BigDecimal pay = money(o.getString("cargoWeight")).multiply(money(o.getString("transportationCost"))).setScale(2, RoundingMode.HALF_UP);
            d.put("bankMoney", money(d.getString("bankMoney")).add(pay).toPlainString());
            d.put("orderTotalMoney", money(d.getString("orderTotalMoney")).add(pay).toPlainString());
            d.put("orderNumbers", d.getIntValue("orderNumbers") + 1);
            record(d, "1", "物流转账", "1", "已到账", pay);
        }
        message(d.getString("id"), 2, o, "订单" + orderId + (state == 26 ? "已装货完成，运输中" : state == 34 ? "已验货，待结算" : "已结算，运费已到账"));
        return withDistances(o, d);
    }

    public synchronized void audit(String driverId, int type) {
        JSONObject d = drivers.get(driverId);
        if (d == null) throw fail("司机不存在");
        d.put("attestationType", type);
        d.put("remark", type == 3 ? "证件照片不清晰" : "");
        message(driverId, 1, null, type == 2 ? "您的实名认证已审核通过" : "您的实名认证被客服审核驳回");
    }

    public JSONObject byPhone(String phone) {
        return drivers.values().stream().filter(d -> d.get("phone").equals(phone)).findFirst().orElse(null);
    }

    static JSONObject envelope(int code, String message, Object result) {
        JSONObject r = new JSONObject();
        r.put("return_code", code);
        r.put("return_message", message);
        r.put("result", result);
        return r;
    }

    static JSONObject ok(Object result) {
        return ok("操作成功", result);
    }

    static JSONObject ok(String message, Object result) {
        return envelope(200, message, result);
    }

    static Fail fail(String message) {
        return new Fail(400, message);
    }

    static JSONObject need(JSONObject me) {
        if (me == null) throw new Fail(401, "请先登录");
        return me;
    }

    Object sendCode(String phone, boolean registered) {
        if ((byPhone(phone) != null) != registered) throw fail(registered ? "该手机号未注册" : "该手机号已注册");
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        System.out.println("SMS " + phone + " " + codes.get(phone));
        return null;
    }

    void check(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw fail("验证码错误");
        codes.remove(phone);
    }

    static void checkPasswordAgain(Map<String, String> p) {
        if (p.get("password") == null || !p.get("password").equals(p.get("passwordAgain"))) throw fail("两次密码输入不一致");
    }

    JSONObject registered(String phone) {
        JSONObject d = byPhone(phone);
        if (d == null) throw fail("该手机号未注册");
        return d;
    }

    JSONObject login(JSONObject d) {
        JSONObject u = view(d);
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        tokens.put(u.getString("token"), d.getString("id"));
        return u;
    }

    JSONObject view(JSONObject d) {
        JSONObject v = merge(d);
        v.remove("password");
        v.put("serviceNumber", seed.get("serviceNumber"));
        v.put("contractSignTimeState", contractState(d));
        return v;
    }

    int contractState(JSONObject d) {
        List<JSONObject> mine = mine(contracts, d);
        return mine.isEmpty() ? 1 : mine.stream().anyMatch(c -> "0".equals(contract(c).get("type"))) ? 0 : 2;
    }

    JSONObject contract(JSONObject c) {
        JSONObject v = merge(c);
        v.put("type", c.getString("endTime").compareTo(LocalDate.now().toString()) >= 0 ? "0" : "1");
        return v;
    }

    JSONObject card(JSONObject c) {
        JSONObject v = merge(c);
        String no = c.getString("bankCard");
        v.put("text", c.get("bankName") + "(" + no.substring(Math.max(0, no.length() - 4)) + ")");
        return v;
    }

    JSONObject myCard(JSONObject me, String id) {
        return find(mine(cards, me), "id", id, "银行卡不存在");
    }

    JSONObject order(String id) {
        JSONObject o = orders.get(id);
        if (o == null) throw fail("订单不存在");
        return o;
    }

    JSONObject myOrder(JSONObject me, String id) {
        JSONObject o = order(id);
        if (!o.get("driverId").equals(me.get("id"))) throw fail("订单不存在");
        return o;
    }

    List<JSONObject> orders(JSONObject me, Predicate<JSONObject> filter) {
        return mine(new ArrayList<>(orders.values()), me).stream().filter(filter).map(x -> withDistances(x, me)).collect(Collectors.toList());
    }

    JSONObject withDistances(JSONObject o, JSONObject me) {
        JSONObject v = merge(o);
        v.put("minDistance", km(o.getString("latCoordinate") + "," + o.getString("lngCoordinate"), o.getString("terminusLat") + "," + o.getString("terminusLng")));
        v.put("distance", me == null ? "0KM" : km(me.getString("coordinates"), o.getString("latCoordinate") + "," + o.getString("lngCoordinate")));
        return v;
    }

    JSONObject legacy(JSONObject o) {
        int t = o.getIntValue("indentType");
        JSONObject v = new JSONObject();
        v.put("id", o.get("id"));
        v.put("supplierOrdersId", o.get("id"));
        v.put("orderType", t <= 22 ? 1 : t == 26 ? 2 : t == 30 ? 3 : t < 42 ? 4 : 5);
        v.put("supplierId", o.get("oneSupplierId"));
        v.put("supplierPhone", o.get("phone"));
        v.put("transportationOrigin", o.getString("startProvince") + o.getString("startCity"));
        v.put("originCoordinates", o.get("latCoordinate") + "," + o.get("lngCoordinate"));
        v.put("transportationDestination", o.get("address"));
        v.put("destinationCoordinates", o.get("terminusLat") + "," + o.get("terminusLng"));
        v.put("transportationWeight", o.get("cargoWeight"));
        v.put("netWeight", o.get("cargoWeight"));
        v.put("transportationCost", o.get("transportationCost"));
        v.put("driverPrice", o.get("transportationCost"));
        v.put("transportationDate", java.sql.Date.valueOf(o.getString("transportationDate")).getTime());
        for (String k : new String[]{"closeAnAccountType", "accessPhoto", "appearPhoto", "driverId"}) v.put(k, o.get(k));
        return v;
    }

    boolean unevaluated(JSONObject o) {
        return o.getIntValue("indentType") == 42 && o.getIntValue("isEvaluate") == 0;
    }

    JSONObject rated(JSONObject o, JSONObject v, String time) {
        for (String k : new String[]{"materialTypeName", "cargoWeight", "transportationCost"}) v.put(k, o.get(k));
        v.put("id", o.get("id"));
        v.put("appraisee", o.get("companyName"));
        v.put("time", time);
        return v;
    }

    void position(JSONObject me, JSONObject o, String coordinates) {
        if (coordinates == null || coordinates.isEmpty()) return;
        me.put("coordinates", coordinates);
        o.put("coordinates", coordinates);
    }

    void record(JSONObject d, String type, String typeStr, String status, String statusStr, BigDecimal amount) {
        JSONObject r = new JSONObject();
        r.put("driverId", d.get("id"));
        r.put("payType", type);
        r.put("payTypeStr", typeStr);
        r.put("payStatus", status);
        r.put("payStatusStr", statusStr);
        r.put("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        r.put("payeeBalance", d.get("bankMoney"));
        r.put("createTime", now());
        records.add(r);
    }

    void message(String driverId, int messageType, JSONObject o, String content) {
        JSONObject m = new JSONObject();
        m.put("id", ++seq);
        m.put("driverId", driverId);
        m.put("messageType", messageType);
        m.put("orderId", o == null ? "" : o.get("id"));
        m.put("type", o == null ? 0 : o.get("indentType"));
        m.put("createDate", now());
        m.put("messageContent", content);
        messages.add(m);
    }

    String save(byte[] b) {
        String name = ++seq + (b.length > 3 && b[1] == 'P' && b[2] == 'N' ? ".png" : ".jpg");
        files.put(name, b);
        return base + "upload/" + name;
    }

    String text(String dictionary, String key) {
        return list(dictionary).stream().filter(x -> x.getString("key").equals(key)).map(x -> x.getString("text")).findFirst().orElse("");
    }

    static String field(String part) {
        String f = part.replaceFirst("^file(?=[A-Z])", "").replaceFirst("Img$", "");
        f = Character.toLowerCase(f.charAt(0)) + f.substring(1);
        return f.equals("qualificationCert") ? "qualificationCertificate" : f;
    }

    static String km(String from, String to) {
        if (from == null || !from.contains(",")) return "0KM";
        String[] a = from.split(","), b = to.split(",");
        double r = Math.PI / 180, la1 = Double.parseDouble(a[0]) * r, la2 = Double.parseDouble(b[0]) * r;
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((Double.parseDouble(b[1]) - Double.parseDouble(a[1])) * r / 2), 2);
        return Math.round(12742 * Math.asin(Math.sqrt(h))) + "KM";
    }

    static JSONObject page(List<?> all, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10")), no = Integer.parseInt(p.getOrDefault("pageNo", p.getOrDefault("pageNumber", "1")));
        JSONObject r = new JSONObject();
        r.put("list", new ArrayList<>(all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size))));
        r.put("total", all.size());
        r.put("pageNo", no);
        r.put("pageSize", size);
        return r;
    }

    static List<JSONObject> mine(List<JSONObject> all, JSONObject me) {
        return all.stream().filter(x -> me != null && me.get("id").equals(x.get("driverId"))).collect(Collectors.toList());
    }

    static JSONObject find(List<JSONObject> all, String key, String value, String error) {
        return all.stream().filter(x -> String.valueOf(x.get(key)).equals(value)).findFirst().orElseThrow(() -> fail(error));
    }

    static <T> List<T> reversed(List<T> list) {
        Collections.reverse(list);
        return list;
    }

    List<JSONObject> list(String key) {
        return seed.getJSONArray(key).toJavaList(JSONObject.class);
    }

    static JSONObject merge(Map<?, ?>... parts) {
        JSONObject o = new JSONObject();
        for (Map<?, ?> part : parts) part.forEach((k, v) -> o.put(String.valueOf(k), v));
        return o;
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            throw fail("金额有误");
        }
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String read(InputStream in) {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = i.read(b)) > 0; ) out.write(b, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
