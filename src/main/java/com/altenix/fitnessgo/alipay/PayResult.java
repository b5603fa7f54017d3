package com.altenix.fitnessgo.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads what PayTask.pay answers: resultStatus={9000};memo={...};result={...}. A value may itself
 * hold braces or ';' (result is often JSON); it ends only where the next "key={" starts. A missing
 * key reads "".
 */
public class PayResult {

    private static final Pattern PART = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

    private String resultStatus = "";
    private String memo = "";
    private String result = "";

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        Matcher matcher = PART.matcher(rawResult.trim());
        while (matcher.find()) {
            String key = matcher.group(1);
            if (key.equals("resultStatus")) {
                resultStatus = matcher.group(2);
            } else if (key.equals("memo")) {
                memo = matcher.group(2);
            } else if (key.equals("result")) {
                result = matcher.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
