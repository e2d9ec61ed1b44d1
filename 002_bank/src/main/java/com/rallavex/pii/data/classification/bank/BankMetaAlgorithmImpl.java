/*
 * Flags which input rows hold a bank card number. init must run first, building one anchored,
 * case-insensitive pattern from a classpath file for the shared classifier. execute then reduces
 * each row's value to digits and marks it true only when the pattern matches and the number
 * validates.
 */
package com.rallavex.pii.data.classification.bank;

import com.rallavex.bigmeta.facade.spi.AlgorithmResult;
import com.rallavex.bigmeta.facade.spi.MetaAlgorithm;
import com.rallavex.bigmeta.facade.spi.helper.DataClassificationConstants;
import com.rallavex.pii.data.classification.bank.handler.BankCardNestClassificationImpl;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 银行卡相关算法
 */
public class BankMetaAlgorithmImpl implements MetaAlgorithm {

    /**
     * Each line of this resource becomes one regex alternative.
     */
    private final static String REGULAR_FILE_NAME = "regular_expressions.txt";

    // 银行卡号校验器
    private final BankCardNestClassificationImpl bankCardNestClassifier = new BankCardNestClassificationImpl();


    @Override
    public void init() {
        // 加载正则表达式
        String pattern = this.getPatternFromResource(REGULAR_FILE_NAME);
        this.bankCardNestClassifier.setPattern(Pattern.compile(pattern, Pattern.CASE_INSENSITIVE));
    }

    /**
     * 从resource中读取正则表达式
     */
    private String getPatternFromResource(String filePath) {
        try {
            InputStream in = this.getClass().getClassLoader().getResourceAsStream(filePath);
            if (in == null) {
                throw new RuntimeException("not found the resource file:" + filePath);
            }
            List<String> regularExpressions = IOUtils.readLines(in, Charset.defaultCharset());
            return "^(?:" + String.join("|", regularExpressions) + ")$";
        } catch (Exception e) {
            e.printStackTrace();
            // A missing resource or read failure is rethrown unchecked, so init fails instead of
            // leaving the pattern unset.
            throw new RuntimeException("read resource file error", e);
        }
    }


    @Override
    public List<AlgorithmResult> execute(List<Map<String, Object>> params) {
        List<AlgorithmResult> algorithmResultList = new ArrayList<>();
        for (Map<String, Object> element : params) {
            // A missing key defaults to empty; blank values produce no result, so the output can
            // be shorter than params.
            String content = (String) element.getOrDefault(DataClassificationConstants.COLUMN_VALUE_KEY, "");
            if (StringUtils.isBlank(content)) {
                continue;
            }
            // 预处理
            String preProcessContent = this.bankCardNestClassifier.preprocess(content);

            AlgorithmResult algorithmResult = new AlgorithmResult();

            Boolean validated = false;
            // E.g. "6222 0212 3456 7890" becomes 16 digits and is checked, while 12 digits stays
            // false without matching.
            if (StringUtils.isNotBlank(preProcessContent) && preProcessContent.length() >= 13 && preProcessContent.length() <= 19) {
                // 正则
                Boolean matched = this.bankCardNestClassifier.predict(preProcessContent);
                if (matched) {
                    // 卡号校验
                    validated = this.bankCardNestClassifier.validate(preProcessContent);
                }
            }

            algorithmResult.setResult(validated);

            algorithmResultList.add(algorithmResult);
            // The result keeps the original row map, not the digit-only string.
            algorithmResult.setParam(element);
        }
        return algorithmResultList;
    }

    @Override
    public void destroy() {

    }
}
