/*
 * Puts the IMEI rules behind the classifier interface: preprocess normalizes text and keeps only
 * digits, predict applies the pattern set through the Lombok setter, and validate delegates to the
 * checksum validator.
 */
package com.rallavex.pii.data.classification.imei.handler;

import com.rallavex.pii.data.classification.api.ClassifierService;
import com.rallavex.pii.data.classification.dependency.StrUtils;

import java.util.regex.Pattern;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

/**
 * IMEI
 */
@Data
@Slf4j
public class ImeiNestClassificationImpl implements ClassifierService {
    private Pattern pattern;

    public ImeiNestClassificationImpl() {
    }

    @Override
    public Boolean predict(String content) {
        // If no pattern has been set, this throws a NullPointerException.
        return pattern.matcher(content).find();
    }

    /**
     * 规范化后去除所有非数字字符
     */
    @Override
    public String preprocess(String content) {
        content = StrUtils.nlpNorm(content);
        return content.replaceAll("[^\\d]","");
    }

    @Override
    public Boolean validate(String content) {
        return ImeiValidator.validate(content);
    }
}
