/*
 * Stand-in for the app's backend (not served): the calculators (hrCalculatorController): the tax
 * deduction, the income tax of an amount, a city's social-insurance parameters and the amounts they give.
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.fail;
import static com.Wf.stub.BackendStub.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class AuxiliaryHandlers {
    private AuxiliaryHandlers() {
    }

    static void register() {
        BackendStub.user("getTaxDeduct", AuxiliaryHandlers::taxDeduct);
        BackendStub.user("calculateSalaryTax", AuxiliaryHandlers::salaryTax);
        BackendStub.user("getSocialPara", AuxiliaryHandlers::socialPara);
        BackendStub.user("calculateSocialAmt", AuxiliaryHandlers::socialAmt);
    }

    /** {isOversea "0"/"1"} -> IndividualIncomeTaxInfo {returnDataList: the monthly deduction}. */
    static Object taxDeduct(Req r) {
        JsonObject d = Store.find("taxDeduct", "isOversea", r.str("isOversea"));
        if (d == null) {
            return fail("0", "参数错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("returnDataList", Store.str(d, "deduct"));
        return ok(data);
    }

    static BigDecimal money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * {amount, deduct, type} -> CalculateSalaryTaxInfo {returnDataList {income, tax, afterTax, rapidSum}}.
     * type "1" (wages): taxable = amount - deduct on the store's monthly scale; type "2" (labour
     * remuneration): taxable = amount - 800 up to 4000, else 80% of it, on the labour scale.
     * Tax = taxable * rate - quick deduction of the bracket (never below 0).
     */
    static Object salaryTax(Req r) {
        double amount;
        double deduct;
        try {
            amount = Double.parseDouble(r.str("amount"));
            deduct = Double.parseDouble(r.str("deduct"));
        } catch (Exception e) {
            return fail("0", "请输入正确的金额");
        }
        boolean labour = "2".equals(r.str("type"));
        double taxable = labour ? (amount <= 4000 ? amount - 800 : amount * 0.8) : amount - deduct;
        double tax = 0;
        double rapid = 0;
        if (taxable > 0) {
            for (JsonElement e : Store.list(labour ? "labourTaxScale" : "salaryTaxScale")) {
                JsonArray b = e.getAsJsonArray();
                if (b.get(0).isJsonNull() || taxable <= b.get(0).getAsDouble()) {
                    rapid = b.get(2).getAsDouble();
                    tax = Math.max(0, taxable * b.get(1).getAsDouble() - rapid);
                    break;
                }
            }
        }
        JsonObject list = new JsonObject();
        list.addProperty("income", money(amount).toPlainString());
        list.addProperty("tax", money(tax).toPlainString());
        list.addProperty("afterTax", money(amount).subtract(money(tax)).toPlainString());
        list.addProperty("rapidSum", money(rapid).toPlainString());
        JsonObject data = new JsonObject();
        data.add("returnDataList", list);
        return ok(data);
    }

    /** {cityCode} -> SocialParaInfo {returnDataList {models, desc}}. */
    static Object socialPara(Req r) {
        JsonObject city = Store.find("socialParas", "cityCode", r.str("cityCode"));
        if (city == null) {
            return fail("0", "暂不支持该城市");
        }
        JsonObject list = new JsonObject();
        list.add("models", city.get("models").deepCopy());
        list.addProperty("desc", Store.str(city, "desc"));
        JsonObject data = new JsonObject();
        data.add("returnDataList", list);
        return ok(data);
    }

    /**
     * {cityCode, amt, socialParas {code: {compscale, perscale}}} -> CalculateSocialAmtInfo: for each
     * item asked for, base = amt kept within the item's company / personal base range, amounts =
     * base * the scale sent (within the item's range), rounded to cents; with the totals.
     */
    static Object socialAmt(Req r) {
        JsonObject city = Store.find("socialParas", "cityCode", r.str("cityCode"));
        double amt;
        try {
            amt = Double.parseDouble(r.str("amt"));
        } catch (Exception e) {
            return fail("0", "请输入正确的金额");
        }
        JsonObject asked = r.json.has("socialParas") && r.json.get("socialParas").isJsonObject()
                ? r.json.getAsJsonObject("socialParas") : new JsonObject();
        if (city == null) {
            return fail("0", "暂不支持该城市");
        }
        JsonArray details = new JsonArray();
        BigDecimal totalComp = BigDecimal.ZERO;
        BigDecimal totalPer = BigDecimal.ZERO;
        for (JsonElement e : city.getAsJsonArray("models")) {
            JsonObject m = e.getAsJsonObject();
            String code = Store.str(m, "code");
            if (!asked.has(code)) {
                continue;
            }
            JsonObject scales = asked.getAsJsonObject(code);
            double compScale = within(scales.get("compscale").getAsDouble(), m, "compscale");
            double perScale = within(scales.get("perscale").getAsDouble(), m, "perscale");
            BigDecimal comp = money(within(amt, m, "compbase") * compScale);
            BigDecimal per = money(within(amt, m, "perbase") * perScale);
            totalComp = totalComp.add(comp);
            totalPer = totalPer.add(per);
            JsonObject d = m.deepCopy();
            d.addProperty("compAmt", comp.toPlainString());
            d.addProperty("perAmt", per.toPlainString());
            details.add(d);
        }
        JsonObject list = new JsonObject();
        list.addProperty("cityCode", r.str("cityCode"));
        list.addProperty("amt", r.str("amt"));
        list.addProperty("totalCompAmt", totalComp.toPlainString());
        list.addProperty("totalPerAmt", totalPer.toPlainString());
        list.add("socialAmtDetails", details);
        JsonObject data = new JsonObject();
        data.add("returnDataList", list);
        return ok(data);
    }

    private static double within(double v, JsonObject m, String field) {
        return Math.min(Math.max(v, m.get(field + "Min").getAsDouble()), m.get(field + "Max").getAsDouble());
    }
}
