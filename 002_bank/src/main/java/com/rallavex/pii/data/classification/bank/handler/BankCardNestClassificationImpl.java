/*
 * Bundles the bank card steps: preprocess normalises text and keeps only digits, predict searches
 * the injected pattern, and validate delegates the card number check.
 */
package com.rallavex.pii.data.classification.bank.handler;

import com.rallavex.pii.data.classification.api.ClassifierService;
import com.rallavex.pii.data.classification.dependency.StrUtils;

import java.util.regex.Pattern;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

/**
 * 银行卡命中
 */
@Data
@Slf4j
public class BankCardNestClassificationImpl implements ClassifierService {


    private Pattern pattern;

    @Override
    public Boolean predict(String content) {
        // The pattern is null until set, so this throws before it is assigned.
        return pattern.matcher(content).find();
    }

    @Override
    public String preprocess(String content) {
        //文本归一化
        content = StrUtils.nlpNorm(content);
        //去除所有非数字字符，防止识别不了
        content = content.replaceAll("[^\\d]", "");
        return content;
    }

    @Override
    public Boolean validate(String content) {
        return BankCardNumberValidator.validate(content);
    }
}
